/*
 * Keeps a phoenix near a player and facing them. The first overridden method picks a player within
 * 64 of the phoenix and stores it in targetPlayer. The second keeps the goal running while that
 * player is non-null, passes m_6084_ and is closer than 100. The per-tick method steers toward a
 * point 3 blocks above the player, halts when close, and always turns to look at them.
 */
package com.telralin.wildmonster.entity.ai;

import com.telralin.wildmonster.entity.PhoenixEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * AI Goal: Phoenix segue o jogador para ajudá-lo
 */
public class FollowPlayerGoal extends Goal {
    private final PhoenixEntity phoenix;
    /**
     * Written only by the selection method and read by the other two, so those two see whichever
     * player was picked last.
     */
    private Player targetPlayer;
    private final double speedModifier;
    private final float stopDistance;
    private final float startDistance;

    public FollowPlayerGoal(PhoenixEntity phoenix, double speedModifier, float startDistance, float stopDistance) {
        this.phoenix = phoenix;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        this.targetPlayer = this.phoenix.m_9236_().m_45930_(this.phoenix, 64.0D);
        return this.targetPlayer != null;
    }

    @Override
    public boolean m_8045_() {
        // The limit of 100 is above the 64 used for picking, so a follow that has started goes on
        // after the player moves past 64.
        return this.targetPlayer != null && this.targetPlayer.m_6084_() && this.phoenix.m_20270_(this.targetPlayer) < 100.0f;
    }

    @Override
    public void m_8037_() {
        if (this.targetPlayer != null) {
            double distance = this.phoenix.m_20270_(this.targetPlayer);
            
            // Between stopDistance and startDistance neither branch runs, so the current path
            // carries on until one threshold is crossed.
            if (distance > startDistance) {
                // Move em direção ao jogador, 3 blocos acima dele
                this.phoenix.m_21573_().m_26519_(
                    targetPlayer.m_20185_(), 
                    targetPlayer.m_20186_() + 3, 
                    targetPlayer.m_20189_(), 
                    speedModifier
                );
            } else if (distance < stopDistance) {
                // Para quando estiver perto o suficiente
                this.phoenix.m_21573_().m_26573_();
            }
            
            // Olha para o jogador
            this.phoenix.m_21563_().m_24960_(targetPlayer, 30.0F, 30.0F);
        }
    }
}
