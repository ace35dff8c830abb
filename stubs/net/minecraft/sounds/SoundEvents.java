// Stand-in for the host (Minecraft 1.20.1): the sounds the mod plays; labels that are not sure are left as the SRG name.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11687_ = of("entity.arrow.shoot");
    public static final SoundEvent f_11679_ = of("item.armor.equip_netherite");
    public static final SoundEvent f_215769_ = of("entity.warden.roar");
    public static final SoundEvent f_215779_ = of("entity.warden.death");
    public static final SoundEvent f_11913_ = of("entity.generic.explode");
    public static final SoundEvent f_12275_ = of("entity.player.levelup");
    public static final SoundEvent f_11701_ = of("f_11701_");
    public static final SoundEvent f_11871_ = of("f_11871_");
    public static final SoundEvent f_11874_ = of("f_11874_");
    public static final SoundEvent f_11880_ = of("f_11880_");
    public static final SoundEvent f_11894_ = of("f_11894_");
    public static final SoundEvent f_11922_ = of("f_11922_");
    public static final SoundEvent f_11924_ = of("f_11924_");
    public static final SoundEvent f_12496_ = of("f_12496_");
    public static final SoundEvent f_12499_ = of("f_12499_");
    public static final SoundEvent f_12513_ = of("f_12513_");
    public static final SoundEvent f_12554_ = of("f_12554_");
    public static final SoundEvent f_215750_ = of("f_215750_");
    public static final SoundEvent f_215762_ = of("f_215762_");
    public static final SoundEvent f_215766_ = of("f_215766_");
    public static final SoundEvent f_215777_ = of("f_215777_");
    public static final SoundEvent f_215780_ = of("f_215780_");
    public static final SoundEvent f_215781_ = of("f_215781_");
    /**
     * Minecraft gives these as registry references; here they are direct holders with no key.
     */
    public static final Holder<SoundEvent> f_11689_ = Holder.direct(of("f_11689_"));
    public static final Holder<SoundEvent> f_11848_ = Holder.direct(of("f_11848_"));
    public static final Holder<SoundEvent> f_12166_ = Holder.direct(of("f_12166_"));
    public static final Holder<SoundEvent> f_12325_ = Holder.direct(of("f_12325_"));

    /**
     * Unlike Minecraft, no sound here is registered; each is only an id.
     */
    private static SoundEvent of(String id) {
        return new SoundEvent(new ResourceLocation("minecraft", id));
    }
}
