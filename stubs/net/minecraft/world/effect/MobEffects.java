// Stand-in for the host (Minecraft 1.20.1): the status effects the mod gives.
package net.minecraft.world.effect;

/**
 * Unlike Minecraft, these effects are never registered.
 */
public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("slowness");
    public static final MobEffect f_19600_ = new MobEffect("strength");
    public static final MobEffect f_19606_ = new MobEffect("resistance");
    public static final MobEffect f_19611_ = new MobEffect("night_vision");
    public static final MobEffect f_19613_ = new MobEffect("weakness");
    public static final MobEffect f_19619_ = new MobEffect("glowing");
    public static final MobEffect f_19621_ = new MobEffect("luck");
}
