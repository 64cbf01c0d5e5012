/*
 * Couples and uncouples rolling stock through left-clicks, keeping one pending selection per
 * player in two weak maps on the item. A first click on stock picks the coupler nearer a line
 * through the player, measured by dist_p2l. A second click on the same cart releases that coupler,
 * while a click on another cart links the two when the coupler types match, the couplers are
 * within 3 blocks and both are free. Links are stored as UUID strings on both carts and pushed
 * with sendUpdateToClient, and right-clicking a block on the server drops the pending cart.
 */
package net.garvomex.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.garvomex.stock.core.RoWRollingStock;

public class ItemPrybar extends Item {
    /**
     * A pending selection lives on the item rather than on the stack, one for each player. A
     * player has no entry when nothing is pending, and every finished or rejected attempt drops it.
     */
    private final Map<EntityPlayer, Boolean> firstCouplerFronts = new WeakHashMap<EntityPlayer, Boolean>();
    /**
     * Written together with firstCouplerFronts when a selection starts; the Boolean is only used
     * while this map holds a cart, so a Boolean left behind after a clear is ignored or
     * overwritten. Weak keys let a player's entries go once the player object is no longer
     * referenced elsewhere.
     */
    private final Map<EntityPlayer, RoWRollingStock> firstCarts = new WeakHashMap<EntityPlayer, RoWRollingStock>();
    /**
     * Scratch text for the latest message, overwritten before each use; it sits on the shared
     * item, not on a player.
     */
    String chatMsg = "";

    public ItemPrybar() {
        super();
        this.field_77777_bU = 1;
        this.func_77655_b("row.prybar");
        this.func_111206_d("row:prybar");
        this.func_77664_n();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean flag) {
        list.add(EnumChatFormatting.GRAY + "Left-click to couple stock");
        list.add(EnumChatFormatting.GRAY + "Right-click on block to clear prybar data");
        list.add(EnumChatFormatting.GRAY + "Right-click on stock to sync it");
    }

    @Override
    public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float xOffset, float yOffset, float zOffset) {
        if (!player.field_70170_p.field_72995_K) {
            firstCarts.remove(player);
            player.func_146105_b(new ChatComponentTranslation("Cleared"));
            world.func_72956_a(player, "random.bow", 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
        }
        return true;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        // The sound plays before any check, for any entity and on both sides; false is returned on
        // the client or for entities that are not stock.
        player.field_70170_p.func_72956_a(player, "random.break", 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
        if (!player.field_70170_p.field_72995_K && entity instanceof RoWRollingStock) {
            // The player's pending selection is taken here; only a newly started one is put back.
            RoWRollingStock firstCart = firstCarts.remove(player);
            // Only meaningful when firstCart is non-null, since a new selection recomputes it
            // below.
            boolean wasFirstCouplerFront = Boolean.TRUE.equals(firstCouplerFronts.get(player));
            if (firstCart == null) {
                firstCart = (RoWRollingStock) entity;
                // Each coupler's distance to the line through the player's point at yaw + 90
                // degrees decides the side, and on a tie the rear is picked.
                float dist_front = dist_p2l(firstCart.couplerFrontPos.getX(), firstCart.couplerFrontPos.getZ(), (float) player.field_70165_t, (float) player.field_70161_v, player.field_70177_z + 90);
                float dist_rear = dist_p2l(firstCart.couplerRearPos.getX(), firstCart.couplerRearPos.getZ(), (float) player.field_70165_t, (float) player.field_70161_v, player.field_70177_z + 90);
                wasFirstCouplerFront = dist_front < dist_rear;
                // A side with CouplerType.NONE is refused and nothing is stored, so the next click
                // starts afresh.
                if (wasFirstCouplerFront ? firstCart.couplerFrontType.equals(RoWRollingStock.CouplerType.NONE) : firstCart.couplerRearType.equals(RoWRollingStock.CouplerType.NONE)) {
                    player.func_146105_b(new ChatComponentTranslation("No coupler here"));
                    firstCart = null;
                } else {
                    player.func_146105_b(new ChatComponentTranslation("Started coupling, " + (wasFirstCouplerFront ? "front" : "rear") + " coupler selected"));
                    firstCarts.put(player, firstCart);
                    firstCouplerFronts.put(player, wasFirstCouplerFront);
                }
            } else {
                RoWRollingStock cart = (RoWRollingStock) entity;
                // Clicking the same cart again uncouples the selected side: its own UUID string is
                // blanked, then whichever of the linked cart's front or rear UUID points back is
                // blanked too, and both carts are pushed to clients. Without a linked cart only
                // this cart's string changes.
                if (cart.equals(firstCart)) {
                    firstCart = null;
                    chatMsg = "Releasing " + (wasFirstCouplerFront ? "front" : "rear") + " coupler";
                    player.func_146105_b(new ChatComponentTranslation(chatMsg));
                    if (wasFirstCouplerFront) {
                        cart.frontCartUUID = "";
                        if (cart.couplerFrontCart != null) {
                            if (cart.couplerFrontCart.frontCartUUID.equals(cart.UUID)) {
                                cart.couplerFrontCart.frontCartUUID = "";
                            } else if (cart.couplerFrontCart.rearCartUUID.equals(cart.UUID)) {
                                cart.couplerFrontCart.rearCartUUID = "";
                            }
                            cart.couplerFrontCart.sendUpdateToClient();
                        }
                    } else {
                        cart.rearCartUUID = "";
                        if (cart.couplerRearCart != null) {
                            if (cart.couplerRearCart.frontCartUUID.equals(cart.UUID)) {
                                cart.couplerRearCart.frontCartUUID = "";
                            } else if (cart.couplerRearCart.rearCartUUID.equals(cart.UUID)) {
                                cart.couplerRearCart.rearCartUUID = "";
                            }
                            cart.couplerRearCart.sendUpdateToClient();
                        }
                    }
                    cart.sendUpdateToClient();
                } else {
                    float dist_front = dist_p2l(cart.couplerFrontPos.getX(), cart.couplerFrontPos.getZ(), (float) player.field_70165_t, (float) player.field_70161_v, player.field_70177_z + 90);
                    float dist_rear = dist_p2l(cart.couplerRearPos.getX(), cart.couplerRearPos.getZ(), (float) player.field_70165_t, (float) player.field_70161_v, player.field_70177_z + 90);
                    // dx and dz run from the second cart's chosen coupler to the first cart's
                    // selected one.
                    float dx = wasFirstCouplerFront ? firstCart.couplerFrontPos.getX() : firstCart.couplerRearPos.getX();
                    float dz = wasFirstCouplerFront ? firstCart.couplerFrontPos.getZ() : firstCart.couplerRearPos.getZ();
                    dx -= dist_front < dist_rear ? cart.couplerFrontPos.getX() : cart.couplerRearPos.getX();
                    dz -= dist_front < dist_rear ? cart.couplerFrontPos.getZ() : cart.couplerRearPos.getZ();
                    // Straight x-z distance between the two couplers: dx 2 and dz 2 give about
                    // 2.83 and pass, while dx 3 and dz 1 give about 3.16 and fail the limit of 3
                    // below.
                    float d = (float) Math.hypot(dx, dz);
                    RoWRollingStock.CouplerType firstCoupler = wasFirstCouplerFront ? firstCart.couplerFrontType : firstCart.couplerRearType;
                    RoWRollingStock.CouplerType secondCoupler = dist_front > dist_rear ? cart.couplerRearType : cart.couplerFrontType;
                    // Each rejection below returns early with the pending entry already removed,
                    // so the player must pick the first coupler again.
                    if (firstCoupler != secondCoupler) {
                        chatMsg = "Can only couple same type of couplers";
                        player.func_146105_b(new ChatComponentTranslation(chatMsg));
                        firstCart = null;
                        return true;
                    }
                    if (d > 3) {
                        chatMsg = (dist_front < dist_rear ? "Front" : "Rear") + " coupler selected on second cart. The distance is too big, try again";
                        player.func_146105_b(new ChatComponentTranslation(chatMsg));
                        firstCart = null;
                        return true;
                    }
                    // Occupancy is read from the couplerFrontCart and couplerRearCart references,
                    // not from the UUID strings this method writes.
                    boolean canCouple = true;
                    if (wasFirstCouplerFront && firstCart.couplerFrontCart != null) {
                        canCouple = false;
                    } else if (!wasFirstCouplerFront && firstCart.couplerRearCart != null) {
                        canCouple = false;
                    } else if (dist_front < dist_rear && cart.couplerFrontCart != null) {
                        canCouple = false;
                    } else if (dist_front >= dist_rear && cart.couplerRearCart != null) {
                        canCouple = false;
                    }
                    if (!canCouple) {
                        chatMsg = "One of the couplers already occupied";
                        player.func_146105_b(new ChatComponentTranslation(chatMsg));
                        firstCart = null;
                        return true;
                    }
                    // Only the UUID strings are set here, each cart naming the other on its chosen
                    // side; both carts are then pushed to clients.
                    if (wasFirstCouplerFront) {
                        firstCart.frontCartUUID = cart.UUID;
                    } else {
                        firstCart.rearCartUUID = cart.UUID;
                    }
                    if (dist_front < dist_rear) {
                        cart.frontCartUUID = firstCart.UUID;
                    } else {
                        cart.rearCartUUID = firstCart.UUID;
                    }
                    chatMsg = "Done coupling!";
                    player.func_146105_b(new ChatComponentTranslation(chatMsg));
                    firstCart.sendUpdateToClient();
                    firstCart = null;
                    cart.sendUpdateToClient();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the distance from point (mx, mz) to the line through (qx, qz) at the given angle in
     * degrees: k is that line's slope, k1 the perpendicular slope through m, and (hx, hz) the
     * point where they cross. For angle 45, q (0, 0) and m (2, 0): k is 1, k1 is -1, b is 0, b1 is
     * 2, hx and hz are both 1, giving about 1.414.
     */
    public float dist_p2l(float mx, float mz, float qx, float qz, float angle) {
        float k = (float)Math.tan(Math.toRadians(angle));
        float k1 = (float)Math.tan(Math.toRadians(angle+90));
        float b = qz-k*qx;
        float b1 = mz-k1*mx;
        float hx = (b-b1)/(k1-k);
        float hz = k*hx+b;
        return (float)Math.sqrt((hx-mx)*(hx-mx) + (hz-mz)*(hz-mz));
    }
}
