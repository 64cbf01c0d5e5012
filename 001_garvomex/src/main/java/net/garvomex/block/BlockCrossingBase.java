/*
 * An abstract base for thin crossing blocks, 0.2 high, whose metadata holds both a facing and a
 * toggle. Placement sets a facing from 0 to 3 based on the placer's yaw, and each right-click
 * flips the value between the 0-3 and 4-7 ranges. Icons come from three textures chosen by side.
 * The render type is read from the shared static renderType, so one value serves every subclass.
 */
package net.garvomex.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public abstract class BlockCrossingBase extends Block
{
    public static int renderType;

    public BlockCrossingBase()
    {
        super(Material.field_151576_e);

        this.func_149711_c(1.0F);
        this.func_149752_b(2.0F);
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.2F, 1.0F);
    }

    // This method is called when the player places the block.
    // This is used here to make the block face the player placing the block.
    // This has nothing to do with the block render type
    @Override
    public void func_149689_a(World world, int posX, int posY, int posZ, EntityLivingBase entityLiving, ItemStack itemStack)
    {
        int blockMetadata = world.func_72805_g(posX, posY, posZ);
        // Yaw is normalised to 0-360 because Java's % keeps the sign. For example, -100 % 360
        // gives -100, and adding 360 gives 260, which falls in the last range and gives meta 3.
        float playerRotation = entityLiving.field_70177_z % 360.0F;
        if(playerRotation < 0.0F)playerRotation += 360;

        if(playerRotation < 45.0F || playerRotation >= 315.0F)
            blockMetadata = 0;
        else if(playerRotation < 135.0F)
            blockMetadata = 1;
        else if(playerRotation < 225.0F)
            blockMetadata = 2;
        else
            blockMetadata = 3;

        // The metadata read earlier is overwritten here, so placing the block always resets the
        // toggle to the 0-3 range.
        world.func_72921_c(posX, posY, posZ, blockMetadata, 2);
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        int metadata = world.func_72805_g(x, y, z);
        // Adds or removes 4, so meta 1 becomes 5 and then returns to 1, keeping the facing in the
        // low values. The click is always reported as handled.
        world.func_72921_c(x, y, z, (metadata > 3 ? metadata - 4 : metadata + 4), 2);
        return true;
    }

    public IIcon rampIcon, sideIcon, centerIcon;

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        rampIcon = iconRegister.func_94245_a("row:crossingblock_ramp");
        sideIcon = iconRegister.func_94245_a("row:crossingblock_side");
        centerIcon = iconRegister.func_94245_a("row:crossingblock_center");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        return (side == 0 ? centerIcon : (side == 1 ? rampIcon : sideIcon));
    }

    // isOpaqueCube
    public boolean func_149662_c() {return false;}

    // renderAsNormalBlock
    public boolean func_149686_d() {return false;}

    @Override
    public int func_149645_b() {return renderType;}
}
