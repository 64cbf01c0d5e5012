/*
 * Maps a GUI request to the object each side opens: the server gets a container and the client a
 * screen, chosen by the type of the entity whose id arrives as the GUI id. Both methods test the
 * same types in the same order and return matching pairs, so a container opened on the server has
 * its screen on the client. Anything not recognised, including a missing entity or a caboose with
 * some other y, yields null and no GUI opens.
 */
package net.garvomex.handlers;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.garvomex.container.RSContainerCrafting;
import net.garvomex.container.RSContainerSmelting;
import net.garvomex.container.specific.ContainerNTV;
import net.garvomex.container.specific.ContainerTub;
import net.garvomex.gui.GuiRSCrafting;
import net.garvomex.gui.GuiRSFurnace;
import net.garvomex.gui.specific.GuiNTV;
import net.garvomex.gui.specific.GuiTub;
import net.garvomex.stock.cart.CartCaboose;
import net.garvomex.stock.cart.CartCherepanovTub;
import net.garvomex.stock.cart.CartNTV;

public class HandlerGUI implements IGuiHandler {
    // The GUI id carries the entity id; for the caboose, y selects furnace (-1) or workbench (-2)
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        // x and z are unused; a missing entity gives null, which fails every instanceof test and
        // falls through to return null.
        Entity entity = world.func_73045_a(ID);
        if (entity instanceof CartCherepanovTub)
        {
            return new ContainerTub(player.field_71071_by, (CartCherepanovTub)entity);
        }
        else if(entity instanceof CartNTV)
        {
        	return new ContainerNTV(player.field_71071_by, (CartNTV)entity);
        }
        else if(entity instanceof CartCaboose)
        {
        	// For a caboose only y -1 and -2 open anything; any other y returns null.
        	if(y == -1)
        	{
        		return new RSContainerSmelting(player.field_71071_by, (CartCaboose)entity);
        	}
        	else if(y == -2)
        	{
        		return new RSContainerCrafting(player.field_71071_by, (CartCaboose)entity);
        	}
        }
        return null;
    }
    
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        // Same dispatch as the server method; each branch here must stay paired with its container
        // there, e.g. y -2 gives RSContainerCrafting on the server and GuiRSCrafting here.
        Entity entity = world.func_73045_a(ID);
        if(entity instanceof CartCherepanovTub)
        {
            return new GuiTub(player.field_71071_by, (CartCherepanovTub)entity);
        }
        else if(entity instanceof CartNTV)
        {
        	return new GuiNTV(player.field_71071_by, (CartNTV)entity);
        }
        else if(entity instanceof CartCaboose)
        {
        	if(y == -1)
        	{
        		return new GuiRSFurnace(player.field_71071_by, (CartCaboose)entity);
        	}
        	else if(y == -2)
        	{
        		return new GuiRSCrafting(player.field_71071_by, (CartCaboose)entity);
        	}
        }
        return null;
    }
}
