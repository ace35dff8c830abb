// Stand-in for the host (Minecraft 1.20.1): the flying phantom; it steers by the motion it is given, not by a wanted position.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.level.Level;

public class Phantom extends Mob {
    public Phantom(EntityType<? extends Phantom> type, Level level) {
        super(type, level);
        this.moveControl = new MoveControl(this) {
            @Override
            public void tick() {
            }
        };
    }
}
