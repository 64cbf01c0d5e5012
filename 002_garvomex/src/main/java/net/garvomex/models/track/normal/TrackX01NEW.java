/*
 * Builds a client-side box model of a straight track piece from eight boxes: two sleepers and, at
 * x=-13 and x=13, two rails each made of a foot, a web and a head. All geometry and texture
 * mapping is fixed in the constructor. Rendering draws the parts in order at the caller's scale,
 * and the angle hook leaves them untouched.
 */
package net.garvomex.models.track.normal;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class TrackX01NEW extends ModelBase
{
    ModelRenderer Sleeper1;
    ModelRenderer Sleeper2;
    ModelRenderer Foot1;
    ModelRenderer Foot2;
    ModelRenderer Web1;
    ModelRenderer Web2;
    ModelRenderer Head1;
    ModelRenderer Head2;

    public TrackX01NEW()
    {
        this.field_78090_t = 128;
        this.field_78089_u = 32;
        // Sleeper patches are 2*(4+40)=88 wide and 4+2=6 tall, so Sleeper2 begins at v=6 without
        // overlapping Sleeper1.
        this.Sleeper1 = new ModelRenderer(this, 0, 0);
        this.Sleeper1.func_78789_a(-20F, -1F, -6F, 40, 2, 4);
        this.Sleeper1.func_78793_a(0F, -1F, 0F);
        this.Sleeper1.func_78787_b(128, 32);
        this.Sleeper1.field_78809_i = true;
        this.setRotation(this.Sleeper1, 0F, 0F, 0F);
        this.Sleeper2 = new ModelRenderer(this, 0, 6);
        this.Sleeper2.func_78789_a(-20F, -1F, 2F, 40, 2, 4);
        this.Sleeper2.func_78793_a(0F, -1F, 0F);
        this.Sleeper2.func_78787_b(128, 32);
        this.Sleeper2.field_78809_i = true;
        this.setRotation(this.Sleeper2, 0F, 0F, 0F);
        // The foot is 16x1x4, so its patch is 2*(4+16)=40 wide and 5 tall; starting at u=2 it ends
        // at u=42, short of the u=44 column used by webs and heads, and Foot2 at v=21 clears
        // Foot1's rows 14..18.
        this.Foot1 = new ModelRenderer(this, 2, 14);
        this.Foot1.func_78789_a(-8F, 0F, -2F, 16, 1, 4);
        // Pivot y -3 with box y 0..1 sets the foot on the sleeper top at y -2; the web and head
        // continue the stack up to y -6.
        this.Foot1.func_78793_a(-13F, -3F, 0F);
        this.Foot1.func_78787_b(128, 32);
        this.Foot1.field_78809_i = true;
        // -1.570796 radians is a quarter turn about y, laying the 16-long box along z so the
        // 4-wide foot spans x -15..-11 around its rail line.
        this.setRotation(this.Foot1, 0F, -1.570796F, 0F);
        this.Foot2 = new ModelRenderer(this, 2, 21);
        this.Foot2.func_78789_a(-8F, 0F, -2F, 16, 1, 4);
        this.Foot2.func_78793_a(13F, -3F, 0F);
        this.Foot2.func_78787_b(128, 32);
        this.Foot2.field_78809_i = true;
        this.setRotation(this.Foot2, 0F, -1.570796F, 0F);
        this.Web1 = new ModelRenderer(this, 44, 18);
        this.Web1.func_78789_a(-8F, -1F, -0.5F, 16, 2, 1);
        this.Web1.func_78793_a(-13F, -4F, 0F);
        this.Web1.func_78787_b(128, 32);
        this.Web1.field_78809_i = true;
        this.setRotation(this.Web1, 0F, -1.570796F, 0F);
        this.Web2 = new ModelRenderer(this, 44, 21);
        this.Web2.func_78789_a(-8F, -1F, -0.5F, 16, 2, 1);
        this.Web2.func_78793_a(13F, -4F, 0F);
        this.Web2.func_78787_b(128, 32);
        this.Web2.field_78809_i = true;
        this.setRotation(this.Web2, 0F, -1.570796F, 0F);
        // Head and web patches are each 3 tall, hence v offsets 12, 15, 18 and 21 at u=44.
        this.Head1 = new ModelRenderer(this, 44, 12);
        this.Head1.func_78789_a(-8F, 0F, -1F, 16, 1, 2);
        this.Head1.func_78793_a(-13F, -6F, 0F);
        this.Head1.func_78787_b(128, 32);
        this.Head1.field_78809_i = true;
        this.setRotation(this.Head1, 0F, -1.570796F, 0F);
        this.Head2 = new ModelRenderer(this, 44, 15);
        this.Head2.func_78789_a(-8F, 0F, -1F, 16, 1, 2);
        this.Head2.func_78793_a(13F, -6F, 0F);
        this.Head2.func_78787_b(128, 32);
        this.Head2.field_78809_i = true;
        this.setRotation(this.Head2, 0F, -1.570796F, 0F);
    }

    @Override
    public void func_78088_a(Entity entity, float par2, float par3, float par4, float par5, float par6, float par7)
    {
        super.func_78088_a(entity, par2, par3, par4, par5, par6, par7);
        // Because the angle hook runs before any part is drawn, angles set there would take effect
        // in the same frame.
        this.func_78087_a(par2, par3, par4, par5, par6, par7, entity);
        this.Sleeper1.func_78785_a(par7);
        this.Sleeper2.func_78785_a(par7);
        this.Foot1.func_78785_a(par7);
        this.Foot2.func_78785_a(par7);
        this.Web1.func_78785_a(par7);
        this.Web2.func_78785_a(par7);
        this.Head1.func_78785_a(par7);
        this.Head2.func_78785_a(par7);
    }

    /**
     * Writes the three angles, in radians, straight onto the part.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z)
    {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    @Override
    public void func_78087_a(float par1, float par2, float par3, float par4, float par5, float par6, Entity entity)
    {
        super.func_78087_a(par1, par2, par3, par4, par5, par6, entity);
    }

}
