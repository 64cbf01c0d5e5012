/*
 * Holds a pointer block's state: an activated flag, an inverted flag, a progress value and a
 * direction. Each update moves progress one step toward 10 when activated, or toward -10
 * otherwise. The same four NBT keys serve saving, loading and the update packet, so the receiving
 * side restores state through the load method.
 */
package net.garvomex.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

public class TileEntityPointer extends TileEntity{

public boolean activated;
public boolean inverted;
public byte progress;
public int dir;
	
public TileEntityPointer(){
	
}
	
/**
 * Steps progress by one per call toward the limit; from 9 while activated it reaches 10, and any
 * value above 10 (such as 12 read from NBT) snaps straight to 10.
 */
public void func_145845_h(){
	if(activated){
		if(progress<10){
			progress++;
		}else{
			progress = 10;
		}
	}else{
		if(progress>-10){
			progress--;
		}else{
			progress = -10;
		}
	}
}

@Override
public void func_145841_b(NBTTagCompound nbt){
	super.func_145841_b(nbt);
	nbt.func_74757_a("act",activated);
	nbt.func_74757_a("inv",inverted);
	// Progress stays within -10..10, so it is stored as a byte.
	nbt.func_74774_a("prg",progress);
	nbt.func_74768_a("dir",dir);
}

@Override
public void func_145839_a(NBTTagCompound nbt){
	super.func_145839_a(nbt);
	activated	 = nbt.func_74767_n("act");
	inverted	 = nbt.func_74767_n("inv");
	progress	 = nbt.func_74771_c("prg");
	dir	 = nbt.func_74762_e("dir");
}

@SideOnly(Side.CLIENT)
public AxisAlignedBB getRenderBoundingBox(){
	// The box is one block wide and deep but two blocks tall, starting at the tile's own
	// coordinates.
	return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c+1, field_145848_d+2, field_145849_e+1);
}

@SideOnly(Side.CLIENT)
public double func_145833_n(){
	return 65536.0D;
}

@Override
public Packet func_145844_m(){
	NBTTagCompound nbtTag = new NBTTagCompound();
	// Reuses the save method so the packet carries exactly the keys that the load method reads
	// back in onDataPacket.
	this.func_145841_b(nbtTag);
	return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, nbtTag);
}

@Override
public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet){
	
	// Overwrites all four fields with the packet's values.
	this.func_145839_a(packet.func_148857_g());
}

}
