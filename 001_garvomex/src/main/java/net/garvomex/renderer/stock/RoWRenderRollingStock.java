package net.garvomex.renderer.stock;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.garvomex.registry.RoWConfig;
import net.garvomex.renderer.util.RenderUtils;
import net.garvomex.stock.UtilStock;
import net.garvomex.stock.core.RoWLocomotive;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.core.RoWTender;
import net.garvomex.stock.core.plugin.IRSCompressor;
import net.garvomex.stock.loco.LocoYer;

/**Universal renderer for RoW rolling stock. For more details, see {@link #func_76986_a(Entity, double, double, double, float, float) func_76986_a} and {@link #render(RoWRollingStock, float, float, float, float, float, float) render}.**/
public abstract class RoWRenderRollingStock extends Render {
    /**No entity texture here; each renderer binds its own textures.**/
    @Override
    protected ResourceLocation func_110775_a(Entity entity) { return null; }

    /**Extend this class for specified rolling stock renderer. Simply return if you don't want to render something.
     * @param stock The rolling stock. Cast it.
     * @param x Locale X coordinate.
     * @param y Locale Y coordinate.
     * @param z Locale Z coordinate.
     * @param yaw Yaw angle (in degrees).
     * @param pitch Pitch angle (in degrees).
     * @param delta The partial tick interpolation factor.**/
    abstract void render(RoWRollingStock stock, float x, float y, float z, float yaw, float pitch, float delta);

    /**
     * Smooths yaw and pitch between ticks, then draws the stock. When RoWConfig.drawDebug is set
     * it also draws the overhead debug rows. The casts require the entity to be a RoWRollingStock.
     */
    @Override
    public void func_76986_a(Entity stock, double x, double y, double z, float yaw, float delta) {
        // Paired with the matching call at the end of this method. Both must stay around all the
        // drawing.
        stock.field_70170_p.field_72984_F.func_76320_a("rollingStockRender");
        //Interpolate rotations between ticks.
        float finalYaw = stock.field_70126_B+MathHelper.func_76142_g(stock.field_70177_z-stock.field_70126_B)*delta;
        // Pitch uses the same blend as yaw. With a previous value of 10, a current value of 30 and
        // delta 0.25, the result is 15.
        float finalPitch = stock.field_70127_C+MathHelper.func_76142_g(stock.field_70125_A-stock.field_70127_C)*delta;

        //Render entity itself.
        render((RoWRollingStock) stock, (float) x, (float) y, (float) z, finalYaw, finalPitch, delta);

        //Render overhead debug label.
        if(RoWConfig.drawDebug) renderOverheadDebugInfo((RoWRollingStock) stock, (float) x, (float) y, (float) z);


        stock.field_70170_p.field_72984_F.func_76319_b();
    }

    /**Render debug info above stock. Label prefixed with "..." shows the last five letters of the stock name.
     * @param stock Stock model.
     * @param x Locale X coordinate.
     * @param y Locale Y coordinate.
     * @param z Locale Z coordinate.**/
    private void renderOverheadDebugInfo(RoWRollingStock stock, float x, float y, float z) {
        // Rows are spaced 0.3125 apart, from 2.8125 down to 1.25.
        RenderUtils.renderOverhead(stock, String.format("...%s", stock.getLastNameLetters(5)), 2.8125F, x, y, z);
        if(RoWConfig.useMPH) RenderUtils.renderOverhead(stock, String.format("%.1f mi/h", UtilStock.mpti2miph(stock.projectedSpeed)), 2.5F, x, y, z);
        else RenderUtils.renderOverhead(stock, String.format("%.1f km/h", UtilStock.mpt2kmph(stock.projectedSpeed)), 2.5F, x, y, z);
        RenderUtils.renderOverhead(stock, String.format("%.3f, %.3f, %.3f", stock.tangent[0], stock.tangent[1], stock.tangent[2]), 2.1875F, x, y, z);
        RenderUtils.renderOverhead(stock, String.format("%.2f / %.2f t", stock.workingMass, stock.bareMass), 1.875F, x, y, z);
        if(stock instanceof RoWLocomotive || stock instanceof RoWTender) {
            // The cast applies to fuel before the division, so the fraction is kept. A fuel of
            // 1500 shows as 1.500 teu.
            RenderUtils.renderOverhead(stock, String.format("%.3f / %.3f teu", (float) stock.fuel/1000, (float) stock.fuelCap/1000), 1.5625F, x, y, z);
        }
        if(stock instanceof LocoYer) RenderUtils.renderOverhead(stock, String.format("%.3f / %.3f teu", (float) ((LocoYer)stock).tankFuel/1000, (float) ((LocoYer)stock).tankFuelCap/1000), 1.25F, x, y, z);
        if(stock instanceof IRSCompressor) RenderUtils.renderOverhead(stock, String.format("%.2f / %.2f kPa", ((IRSCompressor)stock).getPressure(), ((IRSCompressor)stock).getPressureCap()), 1.25F, x, y, z);
    }
}
