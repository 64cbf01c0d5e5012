/*
 * Builds a light model: a thin upright pole with a box lamp near its lower end, drawn as five
 * separate cuboids on a 64 by 64 texture. The constructor fixes every part's texture spot, size
 * and pivot; render calls the pose hook, which adds nothing, then draws each part at the caller's
 * scale.
 */
package net.garvomex.models.block.pointer;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class PointerLightBox extends ModelBase {
    public ModelRenderer light_1;
    public ModelRenderer light_2;
    public ModelRenderer light_3;
    public ModelRenderer light_4;
    public ModelRenderer lightpole;
    
    public PointerLightBox() {
        this.field_78090_t = 64;
        this.field_78089_u = 64;
        // light_1 and light_2 are the same 2x1x2 plate centred on one pivot at y=21, just under
        // the 6x7x4 body (y 14..21); light_1's 45 degree Y turn makes the two overlap as an
        // eight-pointed plate, and they reuse one texture spot.
        this.light_1 = new ModelRenderer(this, 10, 49);
        this.light_1.func_78789_a(-1.0F, 0.0F, -1.0F, 2, 1, 2);
        this.light_1.func_78793_a(0.0F, 21.0F, 0.0F);
        this.light_1.field_78796_g = -0.7853982F;
        this.light_2 = new ModelRenderer(this, 10, 49);
        this.light_2.func_78789_a(-1.0F, 0.0F, -1.0F, 2, 1, 2);
        this.light_2.func_78793_a(0.0F, 21.0F, 0.0F);
        this.light_3 = new ModelRenderer(this, 1, 53);
        this.light_3.func_78789_a(0.0F, 0.0F, 0.0F, 6, 7, 4);
        this.light_3.func_78793_a(-3.0F, 14.0F, -2.0F);
        // light_4 caps the body's other face at y 13..14.
        this.light_4 = new ModelRenderer(this, 1, 49);
        this.light_4.func_78789_a(0.0F, 0.0F, 0.0F, 2, 1, 2);
        this.light_4.func_78793_a(-1.0F, 13.0F, -1.0F);
        // The 1x18x1 pole runs y 3..21, so it passes through the body; the -0.5 pivot offsets
        // centre it on x=0 and z=0 like the plates.
        this.lightpole = new ModelRenderer(this, 59, 6);
        this.lightpole.func_78789_a(0.0F, 0.0F, 0.0F, 1, 18, 1);
        this.lightpole.func_78793_a(-0.5F, 3.0F, -0.5F);
    }
    
    /**
     * Each part is drawn with the same scale; none is a child of another, so none inherits a
     * parent's movement.
     */
    public void func_78088_a(final Entity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.light_1.func_78785_a(scale);
        this.light_2.func_78785_a(scale);
        this.light_3.func_78785_a(scale);
        this.light_4.func_78785_a(scale);
        this.lightpole.func_78785_a(scale);
    }
    
    private void setRotation(final ModelRenderer model, final float x, final float y, final float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }
    
    public void func_78087_a(final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final Entity entity) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    }
}
