/*
 * Builds a small lever model of seven separate cuboids on a 64 by 64 texture and draws them at the
 * caller's scale. A hub, a short link and a long arm are placed once in the constructor. Four
 * weight pieces share one pivot and one tilt, so they pose as a group. Render calls the pose hook,
 * which adds nothing, then draws each part.
 */
package net.garvomex.models.block.pointer;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class PointerLeverB extends ModelBase {
   public ModelRenderer ruchka2;
   public ModelRenderer ruchka3;
   public ModelRenderer ruchka4;
   public ModelRenderer weight1;
   public ModelRenderer weight2;
   public ModelRenderer weight3;
   public ModelRenderer weight4;
   
   public PointerLeverB() {
      this.field_78090_t = 64;
      this.field_78089_u = 64;
      // ruchka2 is the 10-long arm, pivoted at z=2 where ruchka3's z 0..2 link ends, and tilted
      // -30 degrees (-0.5235988) about X.
      this.ruchka2 = new ModelRenderer(this, 8, 3);
      this.ruchka2.func_78789_a(0.0F, 0.0F, 0.0F, 1, 1, 10);
      this.ruchka2.func_78793_a(-0.5F, 2.0F, 2.0F);
      this.ruchka2.field_78795_f = -0.5235988F;
      this.ruchka3 = new ModelRenderer(this, 11, 9);
      this.ruchka3.func_78789_a(0.0F, 0.0F, 0.0F, 1, 1, 2);
      this.ruchka3.func_78793_a(-0.5F, 2.0F, 0.0F);
      this.ruchka4 = new ModelRenderer(this, 7, 19);
      // ruchka4's box is centred on its pivot (-1..1 in x and z), so its 45 degree Y turn spins
      // the 2x2x2 hub in place instead of swinging it aside.
      this.ruchka4.func_78789_a(-1.0F, 0.0F, -1.0F, 2, 2, 2);
      this.ruchka4.func_78793_a(0.0F, 2.0F, 0.0F);
      this.ruchka4.field_78796_g = -0.7853982F;
      // The weights carry their offsets in the box call, not the pivot, so all four turn about
      // (-1,-3,-1) by the arm's -30 degrees; weight1 and weight2 share a texture patch and sit at
      // z 11..12 and 8..9, the two ends of weight3's z 8..12 body.
      this.weight1 = new ModelRenderer(this, 25, 26);
      this.weight1.func_78789_a(0.0F, 4.0F, 11.0F, 2, 2, 1);
      this.weight1.func_78793_a(-1.0F, -3.0F, -1.0F);
      this.weight1.field_78795_f = -0.5235988F;
      this.weight2 = new ModelRenderer(this, 25, 26);
      this.weight2.func_78789_a(0.0F, 4.0F, 8.0F, 2, 2, 1);
      this.weight2.func_78793_a(-1.0F, -3.0F, -1.0F);
      this.weight2.field_78795_f = -0.5235988F;
      this.weight3 = new ModelRenderer(this, 19, 16);
      this.weight3.func_78789_a(0.0F, 1.0F, 8.0F, 2, 3, 4);
      this.weight3.func_78793_a(-1.0F, -3.0F, -1.0F);
      this.weight3.field_78795_f = -0.5235988F;
      this.weight4 = new ModelRenderer(this, 18, 26);
      this.weight4.func_78789_a(0.0F, 5.0F, 9.0F, 1, 1, 2);
      this.weight4.func_78793_a(-0.5F, -3.0F, -1.0F);
      this.weight4.field_78795_f = -0.5235988F;
   }
   
   public void func_78088_a(final Entity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
      super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
      this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      this.ruchka2.func_78785_a(scale);
      this.ruchka3.func_78785_a(scale);
      this.ruchka4.func_78785_a(scale);
      this.weight1.func_78785_a(scale);
      this.weight2.func_78785_a(scale);
      this.weight3.func_78785_a(scale);
      this.weight4.func_78785_a(scale);
   }
   
   private void setRotation(final ModelRenderer model, final float x, final float y, final float z) {
      model.field_78795_f = x;
      model.field_78796_g = y;
      model.field_78808_h = z;
   }
   
   /**
    * Adds nothing to the superclass, so the tilts from the constructor stay fixed.
    */
   public void func_78087_a(final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final Entity entity) {
      super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
   }
}
