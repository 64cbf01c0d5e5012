/*
 * Clothing armour item that builds its texture path from a constructor string and, on the client,
 * picks one of several shared ProxyClient models by its id. It then poses that model after the
 * wearing player. The id also sets the armour type passed to ItemArmor, with id 4 sharing type 1
 * but keeping its own model. The colour methods return white for every stack.
 */
package net.garvomex.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.garvomex.ProxyClient;

public class ItemRoWArmour extends ItemArmor {

    /**
     * Base file name; getArmorTexture turns a value of coat into row:textures/armour/coat.png.
     */
    private final String texture;
    /**
     * Selects the model in getArmorModel: 1 to 4 each map to one ProxyClient model, any other
     * value to none.
     */
    private final int id;

    public ItemRoWArmour(int id, String txName)
    {
        // Armour type is the id except that 4 becomes 1, so id 2 gives type 2 and id 4 gives type
        // 1.
        super(ArmorMaterial.CLOTH, 0, id == 4 ? 1 : id);
        this.id = id;
        this.field_77777_bU = 1;
        texture = txName;
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        return "row:textures/armour/" + this.texture + ".png";
    }
    
    @SideOnly(Side.CLIENT)
    public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack stackArmour, int armorSlot)
    {
        ModelBiped armourModel = null;

        if (stackArmour != null && stackArmour.func_77973_b() instanceof ItemArmor) {
            // Checks the armour type of the stack's item rather than this item's id; type 0
            // returns renderCap at once, skipping all of the pose setup below.
            if (((ItemArmor) stackArmour.func_77973_b()).field_77881_a == 0) {
                return ProxyClient.renderCap;
            }

            switch (id) {
                case 1: {
                    armourModel = ProxyClient.armourShirt;
                    break;
                }
                case 2: {
                    armourModel = ProxyClient.armourPants;
                    break;
                }
                case 3: {
                    armourModel = ProxyClient.armourBoots;
                    break;
                }
                case 4: {
                    armourModel = ProxyClient.armourCoat;
                    break;
                }
            }

            // A null model, or a wearer that is not an EntityPlayer, leaves the pose fields as the
            // last call set them.
            if (armourModel != null && entityLiving instanceof EntityPlayer) {
                ItemStack stackHeld = ((EntityPlayer) entityLiving).field_71071_by.func_70448_g();

                // These pose fields are written onto a model held in a ProxyClient field on every
                // call, so they reflect whichever entity asked last. A held item gives 1, and a
                // block action in use raises it to 3; the bow aim is set only while a bow is drawn.
                armourModel.field_78120_m = (stackHeld != null) ? 1 : 0;

                armourModel.field_78117_n = entityLiving.func_70093_af();
                armourModel.field_78118_o = false;

                // The block and bow poses both require func_71052_bv above zero; otherwise the
                // defaults set just above stay.
                if (stackHeld != null && ((EntityPlayer) entityLiving).func_71052_bv() > 0) {
                    EnumAction enumaction = stackHeld.func_77975_n();

                    if (enumaction == EnumAction.block) {
                        armourModel.field_78120_m = 3;
                    }
                    else if (enumaction == EnumAction.bow) {
                        armourModel.field_78118_o = true;
                    }
                }
            }
        }

        return armourModel;
    }

    @Override
    public int func_82814_b(ItemStack stack)
    {
        return 0xFFFFFF; // white
    }

    @Override
    public int func_82790_a(ItemStack itemStack, int pass) // Return a color (hexadecimal RGB value).
    {
        return 0xFFFFFF; // white
    }
    
    @SideOnly(Side.CLIENT)
    public boolean func_77623_v()
    {
        return false;
    }

}
