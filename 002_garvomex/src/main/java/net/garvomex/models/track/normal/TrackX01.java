/*
 * Builds a client-side box model of a straight track piece: two sleepers crossed by two rails,
 * each rail stacked from a foot, a web and a head. The constructor fixes every box, pivot, texture
 * patch and angle once. The render method then draws all eight parts at the given scale, and
 * nothing here changes them between frames.
 */
package net.garvomex.models.track.normal;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class TrackX01 extends ModelBase
{
    ModelRenderer Sleeper1;
    ModelRenderer Sleeper2;
    ModelRenderer Foot1;
    ModelRenderer Foot2;
    ModelRenderer Web1;
    ModelRenderer Web2;
    ModelRenderer Head1;
    ModelRenderer Head2;

    public TrackX01()
    {
        this.field_78090_t = 128;
        this.field_78089_u = 32;
        // Texture patches are packed without overlap: a 40x2x4 box takes a patch 2*(4+40)=88 wide
        // and 4+2=6 tall, so Sleeper2 starts at v=6.
        this.Sleeper1 = new ModelRenderer(this, 0, 0);
        // Box y -1..1 about pivot y -1 puts the sleeper at y -2..0; the two sleepers cover z
        // -6..-2 and 2..6.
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
        // A 16x1x6 foot patch is 7 tall and 44 wide, so Foot2 sits at v=19 and the web and head
        // patches start at u=44.
        this.Foot1 = new ModelRenderer(this, 0, 12);
        this.Foot1.func_78789_a(-8F, 0F, -3F, 16, 1, 6);
        // Rail parts stack without gaps: the foot at y -3..-2 rests on the sleeper top at -2, the
        // web covers -5..-3 and the head -6..-5.
        this.Foot1.func_78793_a(-13F, -3F, 0F);
        this.Foot1.func_78787_b(128, 32);
        this.Foot1.field_78809_i = true;
        // A quarter turn about y lays the 16-long box along z, so each rail crosses both sleepers,
        // centred at x=-13 or x=13.
        this.setRotation(this.Foot1, 0F, (-(float) Math.PI / 2F), 0F);
        this.Foot2 = new ModelRenderer(this, 0, 19);
        this.Foot2.func_78789_a(-8F, 0F, -3F, 16, 1, 6);
        this.Foot2.func_78793_a(13F, -3F, 0F);
        this.Foot2.func_78787_b(128, 32);
        this.Foot2.field_78809_i = true;
        this.setRotation(this.Foot2, 0F, (-(float) Math.PI / 2F), 0F);
        this.Web1 = new ModelRenderer(this, 44, 18);
        this.Web1.func_78789_a(-8F, -1F, -0.5F, 16, 2, 1);
        this.Web1.func_78793_a(-13F, -4F, 0F);
        this.Web1.func_78787_b(128, 32);
        this.Web1.field_78809_i = true;
        this.setRotation(this.Web1, 0F, (-(float) Math.PI / 2F), 0F);
        this.Web2 = new ModelRenderer(this, 44, 21);
        this.Web2.func_78789_a(-8F, -1F, -0.5F, 16, 2, 1);
        this.Web2.func_78793_a(13F, -4F, 0F);
        this.Web2.func_78787_b(128, 32);
        this.Web2.field_78809_i = true;
        this.setRotation(this.Web2, 0F, (-(float) Math.PI / 2F), 0F);
        // Head and web patches are each 3 tall (2+1 and 1+2), hence v offsets 12, 15, 18 and 21 in
        // the u=44 column.
        this.Head1 = new ModelRenderer(this, 44, 12);
        this.Head1.func_78789_a(-8F, 0F, -1F, 16, 1, 2);
        this.Head1.func_78793_a(-13F, -6F, 0F);
        this.Head1.func_78787_b(128, 32);
        this.Head1.field_78809_i = true;
        this.setRotation(this.Head1, 0F, (-(float) Math.PI / 2F), 0F);
        this.Head2 = new ModelRenderer(this, 44, 15);
        this.Head2.func_78789_a(-8F, 0F, -1F, 16, 1, 2);
        this.Head2.func_78793_a(13F, -6F, 0F);
        this.Head2.func_78787_b(128, 32);
        this.Head2.field_78809_i = true;
        this.setRotation(this.Head2, 0F, (-(float) Math.PI / 2F), 0F);
    }

    /**
     * The angle hook runs with the same arguments before any part is drawn; par7 is the scale for
     * every part, and a part added in the constructor must also be drawn here or it never appears.
     */
    @Override
    public void func_78088_a(Entity entity, float par2, float par3, float par4, float par5, float par6, float par7)
    {
        super.func_78088_a(entity, par2, par3, par4, par5, par6, par7);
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
     * Angles are in radians and are written straight onto the part with no conversion.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z)
    {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    /**
     * Only forwards to the base class, so the constructor's angles hold on every frame.
     */
    @Override
    public void func_78087_a(float par1, float par2, float par3, float par4, float par5, float par6, Entity entity)
    {
        super.func_78087_a(par1, par2, par3, par4, par5, par6, entity);
    }

}
