/*
 * Builds a fixed block model from twenty-four separate cuboids on a 64 by 64 texture, then draws
 * them. The constructor sets each part's texture spot, box size, pivot and rest angles once.
 * Rendering runs the pose hook, then draws every part at the caller's scale. No part is a child of
 * another, so each one's place depends only on its own pivot and angles, and turning one never
 * moves the rest.
 */
package net.garvomex.models.block.pointer;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class PointerFrameInverted extends ModelBase {
    /**
     * The parts are public, so outside code may change their angles; nothing here resets them, so
     * such a change holds for every later frame.
     */
    public ModelRenderer axle;
    public ModelRenderer bolt1;
    public ModelRenderer bolt2;
    public ModelRenderer bolt3;
    public ModelRenderer bolt4;
    public ModelRenderer box;
    public ModelRenderer box0;
    public ModelRenderer box10;
    public ModelRenderer box14;
    public ModelRenderer box15;
    public ModelRenderer box2;
    public ModelRenderer box20;
    public ModelRenderer box28;
    public ModelRenderer box3;
    public ModelRenderer box4;
    public ModelRenderer box7;
    public ModelRenderer side1;
    public ModelRenderer side2;
    public ModelRenderer side3;
    public ModelRenderer side4;
    public ModelRenderer side5;
    public ModelRenderer side6;
    public ModelRenderer side7;
    public ModelRenderer side8;

    public PointerFrameInverted() {
        // Texture width and height in pixels; each part's texture spot plus its unwrapped net must
        // fit inside, e.g. box at (12,10) sized 4x2x20 unwraps to 2*(20+4)=48 wide and 20+2=22
        // tall, ending at u=60, v=32.
        this.field_78090_t = 64;
        this.field_78089_u = 64;
        // Per part: the constructor takes the texture spot, the box call gives the corner offset
        // from the pivot and the size, and the next call sets the pivot; angles are radians, so
        // -0.7853982 tilts the 6-long axle 45 degrees about X.
        this.axle = new ModelRenderer(this, 24, 47);
        this.axle.func_78789_a(0.0F, 0.0F, 0.0F, 6, 1, 1);
        this.axle.func_78793_a(-4.0F, 3.0F, 0.0F);
        this.axle.field_78795_f = -0.7853982F;
        // The four bolts share one texture spot at corners (±3, 3, ±3); each unit cube turns about
        // its corner pivot, and -2.3561945 versus -5.497787 (-135 versus -315 degrees) decides
        // which way round the pivot it swings.
        this.bolt1 = new ModelRenderer(this, 1, 29);
        this.bolt1.func_78789_a(0.0F, 0.0F, 0.0F, 1, 1, 1);
        this.bolt1.func_78793_a(-3.0F, 3.0F, -3.0F);
        this.bolt1.field_78796_g = -2.3561945F;
        this.bolt2 = new ModelRenderer(this, 1, 29);
        this.bolt2.func_78789_a(0.0F, 0.0F, 0.0F, 1, 1, 1);
        this.bolt2.func_78793_a(3.0F, 3.0F, -3.0F);
        this.bolt2.field_78796_g = -5.497787F;
        this.bolt3 = new ModelRenderer(this, 1, 29);
        this.bolt3.func_78789_a(0.0F, 0.0F, 0.0F, 1, 1, 1);
        this.bolt3.func_78793_a(3.0F, 3.0F, 3.0F);
        this.bolt3.field_78796_g = -5.497787F;
        this.bolt4 = new ModelRenderer(this, 1, 29);
        this.bolt4.func_78789_a(0.0F, 0.0F, 0.0F, 1, 1, 1);
        this.bolt4.func_78793_a(-3.0F, 3.0F, 3.0F);
        this.bolt4.field_78796_g = -2.3561945F;
        // box and box0 are twin rails at x=±4; the box spans -2..2 and -10..10 around its pivot,
        // so the 180 degree Y turn keeps its footprint, giving box x 2..6 and z -4..16.
        this.box = new ModelRenderer(this, 12, 10);
        this.box.func_78789_a(-2.0F, 0.0F, -10.0F, 4, 2, 20);
        this.box.func_78793_a(4.0F, 0.0F, 6.0F);
        this.box.field_78796_g = 3.1415927F;
        this.box0 = new ModelRenderer(this, 12, 10);
        this.box0.func_78789_a(-2.0F, 0.0F, -10.0F, 4, 2, 20);
        this.box0.func_78793_a(-4.0F, 0.0F, 6.0F);
        this.box0.field_78796_g = 3.1415927F;
        // box10 and box4 reuse one texture patch; box10's quarter turn about Y swings its 2x2
        // plate round the pivot corner instead of running along +x.
        this.box10 = new ModelRenderer(this, 38, 49);
        this.box10.func_78789_a(0.0F, 0.0F, 0.0F, 2, 1, 2);
        this.box10.func_78793_a(2.0F, 5.0F, -1.0F);
        this.box10.field_78796_g = -1.5707964F;
        this.box14 = new ModelRenderer(this, 49, 49);
        this.box14.func_78789_a(0.0F, 0.0F, 0.0F, 2, 1, 2);
        this.box14.func_78793_a(3.0F, 11.0F, -1.0F);
        // box15 is a post from y=2 to 12 at x 2..3; box14 sits just past it at x 3..5 on its
        // lowest layer, y 11..12, since y grows downward in model space.
        this.box15 = new ModelRenderer(this, 57, 51);
        this.box15.func_78789_a(0.0F, 0.0F, 0.0F, 1, 10, 2);
        this.box15.func_78793_a(2.0F, 2.0F, -1.0F);
        // box2 and box3 are the same 10x1x2 bar from one texture patch, laid at z 2..4 and z
        // -4..-2 across x -5..5.
        this.box2 = new ModelRenderer(this, 39, 33);
        this.box2.func_78789_a(0.0F, 0.0F, 0.0F, 10, 1, 2);
        this.box2.func_78793_a(-5.0F, 2.0F, 2.0F);
        this.box20 = new ModelRenderer(this, 38, 53);
        this.box20.func_78789_a(0.0F, 0.0F, 0.0F, 1, 5, 1);
        this.box20.func_78793_a(3.0F, 6.0F, 0.0F);
        this.box20.field_78796_g = -2.3561945F;
        this.box28 = new ModelRenderer(this, 26, 33);
        this.box28.func_78789_a(0.0F, 0.0F, 0.0F, 2, 1, 4);
        this.box28.func_78793_a(3.0F, 2.0F, -2.0F);
        this.box3 = new ModelRenderer(this, 39, 33);
        this.box3.func_78789_a(0.0F, 0.0F, 0.0F, 10, 1, 2);
        this.box3.func_78793_a(-5.0F, 2.0F, -4.0F);
        this.box4 = new ModelRenderer(this, 38, 49);
        this.box4.func_78789_a(0.0F, 0.0F, 0.0F, 2, 1, 2);
        this.box4.func_78793_a(-3.0F, 5.0F, -1.0F);
        this.box7 = new ModelRenderer(this, 27, 39);
        this.box7.func_78789_a(0.0F, 0.0F, 0.0F, 1, 3, 4);
        this.box7.func_78793_a(-3.0F, 2.0F, -2.0F);
        // side1 to side3 and side5 to side7 pair up by x range, their boxes reaching y -4..0 from
        // a shared pivot height of 6. The first set tilts about -29 degrees about X, the second
        // -5.7595863, which equals about +30, so the sets lean opposite ways; box offsets keep
        // them at z 0..1 and z -1..0.
        this.side1 = new ModelRenderer(this, 39, 37);
        this.side1.func_78789_a(0.0F, -4.0F, -1.0F, 3, 4, 1);
        this.side1.func_78793_a(0.0F, 6.0F, 1.0F);
        this.side1.field_78795_f = -0.5061455F;
        this.side2 = new ModelRenderer(this, 48, 39);
        this.side2.func_78789_a(0.0F, -4.0F, -1.0F, 1, 2, 1);
        this.side2.func_78793_a(-1.0F, 6.0F, 1.0F);
        this.side2.field_78795_f = -0.5061455F;
        this.side3 = new ModelRenderer(this, 53, 37);
        this.side3.func_78789_a(0.0F, -4.0F, -1.0F, 2, 4, 1);
        this.side3.func_78793_a(-3.0F, 6.0F, 1.0F);
        this.side3.field_78795_f = -0.5061455F;
        // side4 and side8 are 8-tall uprights at x=2, at z 1..2 and -2..-1; -0.12217305 is -7
        // degrees and -6.161012 equals +7, so they tilt by equal, opposite amounts.
        this.side4 = new ModelRenderer(this, 48, 53);
        this.side4.func_78789_a(0.0F, 0.0F, -1.0F, 1, 8, 1);
        this.side4.func_78793_a(2.0F, 2.0F, 2.0F);
        this.side4.field_78795_f = -0.12217305F;
        this.side5 = new ModelRenderer(this, 39, 43);
        this.side5.func_78789_a(0.0F, -4.0F, 0.0F, 2, 4, 1);
        this.side5.func_78793_a(-3.0F, 6.0F, -1.0F);
        this.side5.field_78795_f = -5.7595863F;
        this.side6 = new ModelRenderer(this, 46, 45);
        this.side6.func_78789_a(0.0F, -4.0F, 0.0F, 1, 2, 1);
        this.side6.func_78793_a(-1.0F, 6.0F, -1.0F);
        this.side6.field_78795_f = -5.7595863F;
        this.side7 = new ModelRenderer(this, 51, 43);
        this.side7.func_78789_a(0.0F, -4.0F, 0.0F, 3, 4, 1);
        this.side7.func_78793_a(0.0F, 6.0F, -1.0F);
        this.side7.field_78795_f = -5.7595863F;
        this.side8 = new ModelRenderer(this, 43, 53);
        this.side8.func_78789_a(0.0F, 0.0F, 0.0F, 1, 8, 1);
        this.side8.func_78793_a(2.0F, 2.0F, -2.0F);
        this.side8.field_78795_f = -6.161012F;
    }

    /**
     * The pose hook runs before any part is drawn so an angle set there shows in this same frame;
     * draw order moves nothing, since the parts are independent.
     */
    @Override
    public void func_78088_a(final Entity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.axle.func_78785_a(scale);
        this.bolt1.func_78785_a(scale);
        this.bolt2.func_78785_a(scale);
        this.bolt3.func_78785_a(scale);
        this.bolt4.func_78785_a(scale);
        this.box.func_78785_a(scale);
        this.box0.func_78785_a(scale);
        this.box10.func_78785_a(scale);
        this.box14.func_78785_a(scale);
        this.box15.func_78785_a(scale);
        this.box2.func_78785_a(scale);
        this.box20.func_78785_a(scale);
        this.box28.func_78785_a(scale);
        this.box3.func_78785_a(scale);
        this.box4.func_78785_a(scale);
        this.box7.func_78785_a(scale);
        this.side1.func_78785_a(scale);
        this.side2.func_78785_a(scale);
        this.side3.func_78785_a(scale);
        this.side4.func_78785_a(scale);
        this.side5.func_78785_a(scale);
        this.side6.func_78785_a(scale);
        this.side7.func_78785_a(scale);
        this.side8.func_78785_a(scale);
    }

    private void setRotation(final ModelRenderer model, final float x, final float y, final float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    /**
     * Forwards to the superclass only; no part is animated here, so the constructor angles stay
     * unless outside code changes them.
     */
    @Override
    public void func_78087_a(final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final Entity entity) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    }
}
