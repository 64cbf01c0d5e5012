/*
 * Renders a pointer next to a track switch. It looks for a trackNormal block at one of two offsets
 * beside it, rotated by the tile's dir and mirrored by inverted. It reads that track's type and
 * progress and uses them to turn the arrow or lamp and two levers. With no track found, progress
 * stays 0 and odd stays true, so the parts draw in their starting pose. Frame, sign and levers
 * share the outer matrix that holds the position, the shift and the dir rotation. The sign and the
 * levers each sit in their own push/pop.
 */
package net.garvomex.renderer.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.garvomex.helpers.RotationHelper;
import net.garvomex.models.block.pointer.PointerArrow;
import net.garvomex.models.block.pointer.PointerFrame;
import net.garvomex.models.block.pointer.PointerFrameInverted;
import net.garvomex.models.block.pointer.PointerLeverA;
import net.garvomex.models.block.pointer.PointerLeverB;
import net.garvomex.models.block.pointer.PointerLightBox;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.tileentity.TileEntityPointer;
import net.garvomex.tileentity.TileEntityTrackNormal;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RendererPointer extends TileEntitySpecialRenderer {

    protected final ModelBase frame = new PointerFrame();
    protected final ModelBase frame_inv = new PointerFrameInverted();
    protected final ModelBase levera = new PointerLeverA();
    protected final ModelBase leverb = new PointerLeverB();
    protected final ModelBase arrow = new PointerArrow();
    protected final ModelBase lamp = new PointerLightBox();
    protected final ResourceLocation pointerTexture = new ResourceLocation("row:textures/blocks_maps/pointer.png");

    public void func_147500_a(TileEntity tileentity, double x, double y, double z, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        TileEntityPointer tile = (TileEntityPointer) tileentity;
        renderBlock(tile, tile.func_145831_w(), tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
        GL11.glPopMatrix();
    }

    public void renderBlock(TileEntityPointer tile, World world, int x, int y, int z) {
        if (tile != null) {
            boolean odd = true;
            int dir = tile.dir;
            int meta = world.func_72805_g(x, y, z);
            // The offsets are two blocks sideways (sign set by inverted) and one or two blocks
            // along, turned by dir through RotationHelper and used as x and z.
            int[] nearOffset = RotationHelper.rotateXZByDir(tile.inverted ? 2 : -2, -1, dir);
            int[] farOffset = RotationHelper.rotateXZByDir(tile.inverted ? 2 : -2, -2, dir);
            float[] shift = RotationHelper.rotateXZByDir(tile.inverted ? -0.25F : 0.25F, 0F, dir);
            float signAngle = 0F;
            float progress = 0F;
            TileEntityTrackNormal track = null;
            if (world.func_147439_a(x + nearOffset[0], y, z + nearOffset[1]) == RoWBlocks.trackNormal) {
                // The cast relies on every trackNormal block holding a TileEntityTrackNormal.
                track = (TileEntityTrackNormal) world.func_147438_o(x + nearOffset[0], y, z + nearOffset[1]);
            } else if (world.func_147439_a(x + farOffset[0], y, z + farOffset[1]) == RoWBlocks.trackNormal) {
                track = (TileEntityTrackNormal) world.func_147438_o(x + farOffset[0], y, z + farOffset[1]);
                // A track found at the far offset is kept only for types 17 to 20 and 27 to 32;
                // the near offset accepts any type.
                if (track.type < 17 || (track.type > 20 && track.type < 27) || track.type > 32) {
                    track = null;
                }
            }
            if (track != null) {
                progress = track.progress;
                // The low bit of type picks the direction: odd types mirror the sign and swap
                // which lever rotation applies.
                odd = (track.type & 1) == 1;
                if (track.type >= 15 && track.type <= 32) {
                    // The sign angle goes from 0 at progress 0 to 90 degrees at progress 10; with
                    // an odd type and progress 5 it is 90*-1*5/10*-1 = 45 degrees.
                    signAngle = 90F * -1F * progress / 10F * (odd ? -1 : 1);
                }
            }

            GL11.glPushMatrix();
            GL11.glTranslatef(0.5F, 0F, 0.5F);
            GL11.glTranslatef(shift[0], 0F, shift[1]);
            GL11.glRotatef((dir * -90F - 90F), 0F, 1F, 0F);
            func_147499_a(pointerTexture);
            // When inverted is true the frame model is drawn, otherwise frame_inv.
            if (tile.inverted) {
                frame.func_78088_a(null, 0F, 0F, -0.1F, 0F, 0F, 1F / 16F);
            }
            else frame_inv.func_78088_a(null, 0F, 0F, -0.1F, 0F, 0F, 1F / 16F);

            GL11.glPushMatrix();
            GL11.glTranslatef(0.25F, 0F, 0F);
            GL11.glRotatef(-signAngle - 90F, 0F, 1F, 0F);

            // Metadata 0 shows the arrow; any other value shows the lamp box, turned a further 90
            // degrees.
            if (meta == 0) arrow.func_78088_a(null, 0F, 0F, -0.1F, 0F, 0F, 1F / 16F);
            else {
                GL11.glRotatef(90F, 0F, 1F, 0F);
                lamp.func_78088_a(null, 0F, 0F, -0.1F, 0F, 0F, 1F / 16F);
            }
            GL11.glPopMatrix();

            GL11.glPushMatrix();
            GL11.glTranslatef(0F, 0.25F, 0.03125F);
            // Lever A swings linearly from -22 degrees at progress 0 to 22 at progress 10, negated
            // for even types.
            GL11.glRotatef((-22F + 44F * progress / 10F) * (odd ? 1 : -1), 1F, 0F, 0F);
            levera.func_78088_a(null, 0F, 0F, -0.1F, 0F, 0F, 1F / 16F);
            // Lever B's transforms follow lever A's rotation without a pop, so lever B moves with
            // lever A.
            GL11.glTranslatef(-0.03125F, 0F, -0.03125F);
            // Exactly one of these two rotations is nonzero. For odd types lever B goes from -180
            // degrees at progress 0 to 0 at 10, and for even types from 0 to -180.
            GL11.glRotatef(-180F * (10F - progress) / 10F * (odd ? 1 : 0), 0F, 1F, 0F);
            GL11.glRotatef(-180F * progress / 10F * (odd ? 0 : 1), 0F, 1F, 0F);
            leverb.func_78088_a(null, 0F, 0F, -0.1F, 0F, 0F, 1F / 16F);
            GL11.glPopMatrix();
            GL11.glPopMatrix();
        }
    }
}
