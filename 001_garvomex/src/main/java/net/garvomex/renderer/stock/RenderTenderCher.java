/*
 * Draws a two-axle tender each frame from the state of a TenderCherepanov: a stack of coal layers
 * sized by fuel, then the frame, two wheelsets turned by wheelAngle[0], and the couplings. Calls
 * run in a fixed order inside one outer matrix, and the vertical offsets added along the way are
 * undone before the couplings.
 */
package net.garvomex.renderer.stock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.util.ResourceLocation;
import net.garvomex.models.block.ModelCube;
import net.garvomex.models.carts.russian.CherTenderFrame;
import net.garvomex.models.carts.russian.TubWheelset;
import net.garvomex.models.coupler.CherCoupler;
import net.garvomex.renderer.util.RenderUtils;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.tender.TenderCherepanov;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderTenderCher extends RoWRenderRollingStock
{
	// Models
	protected final ModelBase frame			= new CherTenderFrame();
	protected final ModelBase coupler		= new CherCoupler();
	protected final ModelBase wheelset		= new TubWheelset();
	protected final ModelCube cube			= new ModelCube();
	
	// Textures
	protected final ResourceLocation frameTexture	= new ResourceLocation("row:textures/stock/cart/tub/tub_frame.png");
	protected final ResourceLocation wheelTexture	= new ResourceLocation("row:textures/stock/cart/tub/tub_wheelset.png");
	protected final ResourceLocation coalTexture	= new ResourceLocation("row:textures/stock/tender/ov/tender_ov_coal.png");
	
	// Other
	protected TenderCherepanov tender;
	
	public RenderTenderCher()
	{
		super();
		this.field_76989_e = 1.5F;
	}
	
	@Override
	public void render(RoWRollingStock stock, float x, float y, float z, float yaw, float pitch, float renderTickTime)
	{
		// The last stock rendered stays in this field; a stock that is not a TenderCherepanov
		// throws ClassCastException.
		tender = (TenderCherepanov)stock;
		
		GL11.glPushMatrix();
		GL11.glColor4f(1, 1, 1, 1);
		GL11.glTranslated(x, y, z);
		GL11.glRotatef(-yaw + 180, 0, 1, 0);
		GL11.glRotatef(pitch, 1, 0, 0);
		
		// Coal is drawn only when fuel is above 0 and no more than fuelCap, so the loop below runs
		// one to four times.
		if(tender.fuel > 0 && tender.fuel <= tender.fuelCap)
		{
			func_110776_a(coalTexture);
			GL11.glPushMatrix();
			GL11.glTranslatef(0, 0.85F, 0.1F);
			GL11.glScalef(1, 1 / 5F, 1.8F);
			
			// One coal layer per started quarter of the fuel capacity
			for(byte layer = 0; layer * tender.fuelCap / 4 < tender.fuel; layer++)
			{
				cube.renderAll(0.0625F);
				// The scaling compounds, so each higher layer sits slightly further forward and is
				// 0.9 times the depth of the one below it.
				GL11.glTranslatef(0, 1, 0.05F);
				GL11.glScalef(1, 1, 0.9F);
			}
			GL11.glPopMatrix();
		}
		
		GL11.glTranslatef(0, 1/16F * 5, 0);
		
		GL11.glPushMatrix();
		GL11.glTranslatef(0, 3/8F, 0);
		func_110776_a(frameTexture);
		GL11.glScalef(-1, -1, 1);
		frame.func_78088_a(stock, 0, 0, -0.1F, 0, 0, 0.0625F);
		
		GL11.glPopMatrix();
		func_110776_a(wheelTexture);
		GL11.glTranslatef(0, 3/16F, 0);
		
		GL11.glPushMatrix();
		// The axles sit at z ±9/16 and spin about X, so the tender's length runs along Z.
		GL11.glTranslatef(0, 0, 9/16F);
		GL11.glRotatef(tender.wheelAngle[0], 1, 0, 0);
		GL11.glScalef(-1, -1, 1);
		wheelset.func_78088_a(stock, 0, 0, -0.1F, 0, 0, 0.0625F);
		
		GL11.glPopMatrix();
		GL11.glPushMatrix();
		GL11.glTranslatef(0, 0, -9/16F);
		GL11.glRotatef(tender.wheelAngle[0], 1, 0, 0);
		GL11.glScalef(-1, -1, 1);
		wheelset.func_78088_a(stock, 0, 0, -0.1F, 0, 0, 0.0625F);
		
		GL11.glPopMatrix();
		// The -3/16 shift cancels the wheel lift. The -90° turn about Y puts the tender's Z-length
		// along X, the axis the loco renderer uses before it calls renderCouplings.
		GL11.glTranslatef(0, -3/16F, 0);
		GL11.glRotatef(-90, 0, 1, 0);
		RenderUtils.renderCouplings(this, tender);
		GL11.glPopMatrix();
	}
}
