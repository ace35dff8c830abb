/*
 * Builds two fixed structures into a server level block by block: a small house with windows, a
 * door, a filled chest and a few interior blocks, and a larger walled enclosure ringed by a
 * three-block border, with its own filled chest and two spawned monsters. Both public entry points
 * pick a random horizontal offset from a player position and resolve the surface height through
 * findGroundLevel. Each then clears the space and places floor, walls, roof and contents in that
 * order, so later placements overwrite earlier ones. generateNearPlayer delegates to
 * generateGoldenHouse, while generateLavaFortress builds inline and uses spawnMonsterInFortress
 * for its occupants.
 */
package com.telralin.wildmonster.world;

import com.telralin.wildmonster.entity.ModEntities;
import com.telralin.wildmonster.entity.ShadowWatcherEntity;
import com.telralin.wildmonster.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class GoldenHouseGenerator {
    
    /**
     * Coordinates are relative to the surface position found from pos: x and z run 0 to 6 from
     * that corner, and y 0 is the floor layer.
     */
    public static void generateGoldenHouse(ServerLevel level, BlockPos pos) {
        BlockPos groundPos = findGroundLevel(level, pos);
        
        int width = 7;
        int height = 5;
        int depth = 7;
        
        // Clears a 7 by 7 column from the floor layer through y 6, so existing terrain does not
        // intrude into the rooms or the lower ridge row.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height + 2; y++) {
                for (int z = 0; z < depth; z++) {
                    level.m_7731_(groundPos.m_7918_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }
        
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < depth; z++) {
                level.m_7731_(groundPos.m_7918_(x, 0, z), Blocks.f_50074_.m_49966_(), 3);
            }
        }
        
        // Walls fill y 1 to 4, leaving y = height for the roof; z 0 is the front wall and z =
        // depth - 1 is the back wall.
        for (int y = 1; y <= height - 1; y++) {
            for (int x = 0; x < width; x++) {
                // leave the doorway open in the front wall
                if (!(x == 3 && y <= 2)) {
                    // Front windows sit at x 1 and 5 on the second layer, while the back wall
                    // below uses x 2 and 4, so the two walls' windows do not line up.
                    if ((x == 1 || x == 5) && y == 2) {
                        level.m_7731_(groundPos.m_7918_(x, y, 0), Blocks.f_50185_.m_49966_(), 3);
                    } else {
                        level.m_7731_(groundPos.m_7918_(x, y, 0), Blocks.f_50074_.m_49966_(), 3);
                    }
                }
                
                if ((x == 2 || x == 4) && y == 2) {
                    level.m_7731_(groundPos.m_7918_(x, y, depth - 1), Blocks.f_50185_.m_49966_(), 3);
                } else {
                    level.m_7731_(groundPos.m_7918_(x, y, depth - 1), Blocks.f_50074_.m_49966_(), 3);
                }
            }
            
            // Side walls skip z 0 and depth - 1 because the front and back loops already filled
            // those corners; each side gets one window at its midpoint, z 3 and y 2.
            for (int z = 1; z < depth - 1; z++) {
                if (z == 3 && y == 2) {
                    level.m_7731_(groundPos.m_7918_(0, y, z), Blocks.f_50185_.m_49966_(), 3);
                } else {
                    level.m_7731_(groundPos.m_7918_(0, y, z), Blocks.f_50074_.m_49966_(), 3);
                }
                
                if (z == 3 && y == 2) {
                    level.m_7731_(groundPos.m_7918_(width - 1, y, z), Blocks.f_50185_.m_49966_(), 3);
                } else {
                    level.m_7731_(groundPos.m_7918_(width - 1, y, z), Blocks.f_50074_.m_49966_(), 3);
                }
            }
        }
        
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < depth; z++) {
                level.m_7731_(groundPos.m_7918_(x, height, z), Blocks.f_50074_.m_49966_(), 3);
            }
        }
        
        // Stepped ridge along the whole depth: three blocks wide at y 6 (x 2 to 4) and one block
        // at y 7 above x 3.
        for (int z = 0; z < depth; z++) {
            level.m_7731_(groundPos.m_7918_(2, height + 1, z), Blocks.f_50074_.m_49966_(), 3);
            level.m_7731_(groundPos.m_7918_(3, height + 1, z), Blocks.f_50074_.m_49966_(), 3);
            level.m_7731_(groundPos.m_7918_(4, height + 1, z), Blocks.f_50074_.m_49966_(), 3);
            level.m_7731_(groundPos.m_7918_(3, height + 2, z), Blocks.f_50074_.m_49966_(), 3);
        }
        
        // Both halves share facing SOUTH and differ only in half; they fill the x 3, y 1 and 2 gap
        // that the front wall loop left open.
        BlockState doorBottom = Blocks.f_50154_.m_49966_()
            .m_61124_(DoorBlock.f_52726_, Direction.SOUTH)
            .m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER);
        BlockState doorTop = Blocks.f_50154_.m_49966_()
            .m_61124_(DoorBlock.f_52726_, Direction.SOUTH)
            .m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER);
        level.m_7731_(groundPos.m_7918_(3, 1, 0), doorBottom, 3);
        level.m_7731_(groundPos.m_7918_(3, 2, 0), doorTop, 3);
        
        level.m_7731_(groundPos.m_7918_(3, 3, 3), Blocks.f_50081_.m_49966_(), 3);
        
        // The chest sits one block in front of the back wall, centred on x.
        BlockPos chestPos = groundPos.m_7918_(3, 1, 4);
        BlockState chestState = Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.SOUTH);
        level.m_7731_(chestPos, chestState, 3);
        
        // Contents are written only if the placed block produced a chest block entity; otherwise
        // the chest stays empty with no error. Slot 13 is the middle of a three-row chest (row 1,
        // column 4 of nine), so the first item lands in the centre and the rest fill slots 0 to 5
        // of the top row.
        if (level.m_7702_(chestPos) instanceof ChestBlockEntity chest) {
            chest.m_6836_(13, new ItemStack(ModItems.PHOENIX_EGG.get(), 1));
            chest.m_6836_(0, new ItemStack(ModItems.PHOENIX_FEATHER.get(), 3));
            chest.m_6836_(1, new ItemStack(ModItems.SOLAR_ESSENCE.get(), 2));
            chest.m_6836_(2, new ItemStack(Items.f_42436_, 5));
            chest.m_6836_(3, new ItemStack(Items.f_42415_, 3));
            chest.m_6836_(4, new ItemStack(ModItems.SPECTRAL_LANTERN.get(), 1));
            chest.m_6836_(5, new ItemStack(Items.f_42417_, 16));
        }
        
        // Placed just inside the door, at z 1.
        level.m_7731_(groundPos.m_7918_(3, 1, 1), Blocks.f_50326_.m_49966_(), 3);
        
        level.m_7731_(groundPos.m_7918_(1, 1, 5), Blocks.f_50141_.m_49966_(), 3);
        // The two back corners of the floor, one block in from the side and back walls.
        level.m_7731_(groundPos.m_7918_(5, 1, 5), Blocks.f_50141_.m_49966_(), 3);
    }
    
    /**
     * Example: starting at y 70, if y 70 to 66 pass the check and y 65 fails, the walk stops at 65
     * and returns y 66. The walk also stops at the level's lower bound, so a column that passes
     * all the way down returns the block above that bound.
     */
    private static BlockPos findGroundLevel(ServerLevel level, BlockPos pos) {
        BlockPos checkPos = pos;
        while (checkPos.m_123342_() > level.m_141937_() && level.m_8055_(checkPos).m_60795_()) {
            checkPos = checkPos.m_7495_();
        }
        return checkPos.m_7494_();
    }
    
    public static BlockPos generateNearPlayer(ServerLevel level, BlockPos playerPos) {
        // The bounded draw yields 0 to 19, so each offset is 30 to 49 blocks; for example a draw
        // of 7 gives 37, and a true coin flip below turns it into -37. The house is therefore
        // never within 30 blocks of the player on either axis.
        int offsetX = level.f_46441_.m_188503_(20) + 30;
        int offsetZ = level.f_46441_.m_188503_(20) + 30;
        
        if (level.f_46441_.m_188499_()) offsetX = -offsetX;
        if (level.f_46441_.m_188499_()) offsetZ = -offsetZ;
        
        // The y offset is 0, so height comes entirely from findGroundLevel inside
        // generateGoldenHouse. The returned position is this unresolved one, not the surface
        // position.
        BlockPos housePos = playerPos.m_7918_(offsetX, 0, offsetZ);
        generateGoldenHouse(level, housePos);
        
        return housePos;
    }
    
    public static BlockPos generateLavaFortress(ServerLevel level, BlockPos playerPos) {
        // Same scheme as the house, but 90 to 109 blocks away on each axis.
        int offsetX = level.f_46441_.m_188503_(20) + 90;
        int offsetZ = level.f_46441_.m_188503_(20) + 90;
        
        if (level.f_46441_.m_188499_()) offsetX = -offsetX;
        if (level.f_46441_.m_188499_()) offsetZ = -offsetZ;
        
        BlockPos fortressPos = playerPos.m_7918_(offsetX, 0, offsetZ);
        // Unlike generateNearPlayer, this method resolves the surface itself and returns that
        // resolved position.
        BlockPos groundPos = findGroundLevel(level, fortressPos);
        
        int width = 11;
        int height = 6;
        int depth = 11;
        int lavaWidth = 3;
        
        // The cleared box extends lavaWidth past the 11 by 11 footprint on every side (x and z
        // from -3 to 13) and from two layers below the floor up to y 8.
        for (int x = -lavaWidth; x < width + lavaWidth; x++) {
            for (int y = -2; y < height + 3; y++) {
                for (int z = -lavaWidth; z < depth + lavaWidth; z++) {
                    level.m_7731_(groundPos.m_7918_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }
        
        // Two solid layers at y -2 and -1 span the whole area, ring included, so the ring blocks
        // at y 0 rest on a base.
        for (int x = -lavaWidth; x < width + lavaWidth; x++) {
            for (int z = -lavaWidth; z < depth + lavaWidth; z++) {
                level.m_7731_(groundPos.m_7918_(x, -2, z), Blocks.f_50069_.m_49966_(), 3);
                level.m_7731_(groundPos.m_7918_(x, -1, z), Blocks.f_50069_.m_49966_(), 3);
            }
        }
        
        // Only the three-wide ring outside the footprint gets this block; for example x -1, z 5 is
        // outside, while x 0, z 5 is inside.
        for (int x = -lavaWidth; x < width + lavaWidth; x++) {
            for (int z = -lavaWidth; z < depth + lavaWidth; z++) {
                boolean isOutside = x < 0 || x >= width || z < 0 || z >= depth;
                if (isOutside) {
                    level.m_7731_(groundPos.m_7918_(x, 0, z), Blocks.f_49991_.m_49966_(), 3);
                }
            }
        }
        
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < depth; z++) {
                level.m_7731_(groundPos.m_7918_(x, 0, z), Blocks.f_50074_.m_49966_(), 3);
            }
        }
        
        // These walls have no doorway or windows. Both loops write the corners, and the second
        // write just repeats the same block.
        for (int y = 1; y <= height - 1; y++) {
            for (int x = 0; x < width; x++) {
                level.m_7731_(groundPos.m_7918_(x, y, 0), Blocks.f_50074_.m_49966_(), 3);
                level.m_7731_(groundPos.m_7918_(x, y, depth - 1), Blocks.f_50074_.m_49966_(), 3);
            }
            
            for (int z = 0; z < depth; z++) {
                level.m_7731_(groundPos.m_7918_(0, y, z), Blocks.f_50074_.m_49966_(), 3);
                level.m_7731_(groundPos.m_7918_(width - 1, y, z), Blocks.f_50074_.m_49966_(), 3);
            }
        }
        
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < depth; z++) {
                level.m_7731_(groundPos.m_7918_(x, height, z), Blocks.f_50074_.m_49966_(), 3);
            }
        }
        
        // The first block hangs centred just under the roof; the other two sit on opposite floor
        // corners of the interior.
        level.m_7731_(groundPos.m_7918_(5, height - 1, 5), Blocks.f_50141_.m_49966_(), 3);
        level.m_7731_(groundPos.m_7918_(2, 1, 2), Blocks.f_50141_.m_49966_(), 3);
        level.m_7731_(groundPos.m_7918_(8, 1, 8), Blocks.f_50141_.m_49966_(), 3);
        
        // The chest is at the exact centre of the 11 by 11 floor.
        BlockPos chestPos = groundPos.m_7918_(5, 1, 5);
        BlockState chestState = Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.SOUTH);
        level.m_7731_(chestPos, chestState, 3);
        
        if (level.m_7702_(chestPos) instanceof ChestBlockEntity chest) {
            chest.m_6836_(13, new ItemStack(ModItems.PHOENIX_SWORD.get(), 1));
            chest.m_6836_(0, new ItemStack(ModItems.OBSIDIAN_HEART.get(), 1));
            chest.m_6836_(1, new ItemStack(ModItems.TITAN_GAUNTLET.get(), 1));
            chest.m_6836_(2, new ItemStack(ModItems.VOID_PICKAXE.get(), 1));
            chest.m_6836_(3, new ItemStack(Items.f_42437_, 3));
            chest.m_6836_(4, new ItemStack(ModItems.ENDER_MIRROR.get(), 1));
            chest.m_6836_(5, new ItemStack(Items.f_42418_, 2));
            chest.m_6836_(6, new ItemStack(ModItems.DIMENSIONAL_SHARD.get(), 2));
            chest.m_6836_(7, new ItemStack(ModItems.CELESTIAL_BOW.get(), 1));
            chest.m_6836_(8, new ItemStack(Items.f_42412_, 64));
        }
        
        // Two guards on the diagonal, each one block diagonally inward from a corner block.
        spawnMonsterInFortress(level, groundPos.m_7918_(3, 1, 3));
        spawnMonsterInFortress(level, groundPos.m_7918_(7, 1, 7));
        
        return groundPos;
    }
    
    /**
     * Spawns one entity of the registered type at pos: centred in the block, kept persistent,
     * finalised with the local difficulty and the STRUCTURE spawn type, tagged "fortress_monster",
     * then added to the level.
     */
    private static void spawnMonsterInFortress(ServerLevel level, BlockPos pos) {
        ShadowWatcherEntity monster = ModEntities.SHADOW_WATCHER.get().m_20615_(level);
        // Creation can return null, in which case nothing spawns and no error is raised.
        if (monster != null) {
            monster.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.0F, 0.0F);
            monster.m_21530_();
            // The two null arguments are the spawn group data and the saved tag data.
            monster.m_6518_(level, level.m_6436_(pos), MobSpawnType.STRUCTURE, null, null);
            monster.m_20049_("fortress_monster");
            level.m_7967_(monster);
        }
    }
}
