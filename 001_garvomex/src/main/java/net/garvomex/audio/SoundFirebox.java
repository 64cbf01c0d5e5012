/*
 * A client-only looping sound that follows one steam locomotive. Each update copies the
 * locomotive's position into the sound and moves field_147662_b: it rises slowly while the
 * locomotive has fuel and falls when it has none. The sound ends once the locomotive's
 * field_70128_L flag is set.
 */
package net.garvomex.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.ResourceLocation;
import net.garvomex.stock.core.RoWLocomotiveSteam;

@SideOnly(Side.CLIENT)
public class SoundFirebox extends MovingSound
{
    private final RoWLocomotiveSteam loco;

    public SoundFirebox(RoWLocomotiveSteam loco)
    {
        super(new ResourceLocation("row:firebox_idle"));
        this.loco = loco;
        this.field_147662_b = 0.001F;
        this.field_147663_c = 1.0F;
        this.field_147659_g = true;
        this.field_147665_h = 0;
    }

    public void func_73660_a()
    {
        if (this.loco.field_70128_L)
            this.field_147668_j = true;
        else
        {
            this.field_147660_d = (float)this.loco.field_70165_t;
            this.field_147661_e = (float)this.loco.field_70163_u;
            this.field_147658_f = (float)this.loco.field_70161_v;

            // Each update moves the value by 0.001, toward the 0.3 cap with fuel or toward 0
            // without, so from the starting 0.001 it takes about 299 updates to reach 0.3.
            if(loco.fuel > 0) field_147662_b = field_147662_b < 0.3F ? field_147662_b + 0.001F : 0.3F;
            else field_147662_b = field_147662_b > 0 ? field_147662_b - 0.001F : 0;
        }
    }
}
