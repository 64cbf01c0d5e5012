/*
 * Seat entity that lets a rider stand on a RoWRollingStock. Each tick it finds its parent by UUID,
 * copies the parent's position and places the rider at a RotativePoint offset from it. On the
 * client, rider movement input becomes a new offset, clamped to the parent's walkable area and
 * sent to the server in a PacketMovement. A seat without a rider, or whose parent was not found,
 * is removed after 100 ticks, and it is also removed once the parent is dead.
 */
package net.garvomex.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.network.PacketMovement;
import net.garvomex.network.PacketRequestServerNBTData;
import net.garvomex.stock.core.RoWRollingStock;

public class EntityCartRider extends Entity
{
	public String parentUUID;//The cart's UUID
	public RoWRollingStock parent;//Used as a cache, IE updated when needed
	public RotativePoint riderPos;
	//provides a fixed method of tracking the cart's position and pitch/yaw/etc
	//Update as needed

	public float mountHeight = 0;
	//Mount offset to use IE height

	public EntityCartRider(World par1World) {
		super(par1World);
		this.func_70105_a(0.0F, 0.0F);
	}

	public EntityCartRider(World world, float _mountHeight) {
		super(world);
		this.func_70105_a(0.0F, 0.0F);
		mountHeight=_mountHeight;
	}
	/**
	 * Starts from the parent's own rider offset, so a new seat is placed where the stock's
	 * riderPos points.
	 */
	public EntityCartRider(RoWRollingStock r) {
		this(r.field_70170_p, 0);
		this.parentUUID=r.UUID;
		parent=r;
		riderPos=new RotativePoint(this, r.riderPos.getRelX(), r.riderPos.getRelY(), r.riderPos.getRelZ());
		riderPos.setFollowZenith(true);
		func_70080_a(r.field_70165_t, r.field_70163_u, r.field_70161_v, r.field_70177_z, r.field_70125_A);
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		// Checked first, so an empty seat older than 100 ticks is removed even while its parent is
		// alive.
		if(this.field_70153_n==null && this.field_70173_aa>100) {
			this.func_70106_y();
			return;
		}

		if(parent==null) {
			// A client seat without a UUID asks the server for NBT data every tick until
			// parentUUID is filled in.
			if(field_70170_p.field_72995_K && parentUUID==null) {
				RoW.network.sendToServer(new PacketRequestServerNBTData(this.func_145782_y()));
				return;
			}

			if(field_70173_aa>100) {
				this.func_70106_y();
			}
			else {
				// Linear scan of every loaded entity; if several stock share the UUID, the last
				// one in the list wins.
				for(int k=0;k<field_70170_p.field_72996_f.size();k++) {
					Entity e = (Entity)field_70170_p.field_72996_f.get(k);
					if(e instanceof RoWRollingStock && ((RoWRollingStock)e).UUID.equals(parentUUID)) {
						parent=(RoWRollingStock)e;
					}
				}
			}
		}
		else if(parent.field_70128_L) {
			this.func_70106_y();
		}
		else {
			func_70080_a(parent.field_70165_t, parent.field_70163_u, parent.field_70161_v, parent.field_70177_z, -parent.field_70125_A);

			// A seat made by a World-only constructor has no riderPos, so it is built here from
			// the parent's offsets once the parent is known.
			if(riderPos==null) {
				riderPos=new RotativePoint(this, parent.riderPos.getRelX(), parent.riderPos.getRelY(), parent.riderPos.getRelZ());
				riderPos.setFollowZenith(true);
			}
			riderPos.onUpdate();
			
			if(field_70170_p.field_72995_K)
				processRiderMove();
		}
	}
	
	public void processRiderMove() {
		if(field_70153_n instanceof EntityLivingBase) {
			if(((EntityLivingBase)field_70153_n).field_70701_bs!=0 || ((EntityLivingBase)field_70153_n).field_70702_br!=0) {
				// Input is scaled by 0.13 and rotated by the yaw difference between rider and
				// seat. With forward 1, strafe 0 and equal yaws, cos is 1 and sin 0, so relZ grows
				// by 0.13 and relX stays; at a 90 degree difference relX drops by 0.13 instead.
				float riderMoveScale = 0.13F;
				float riderMoveForward = ((EntityLivingBase)field_70153_n).field_70701_bs * riderMoveScale;
				float riderMoveStrafing = ((EntityLivingBase)field_70153_n).field_70702_br * riderMoveScale;

				float riderMoveCos = (float)Math.cos(Math.toRadians(field_70153_n.field_70177_z-field_70177_z));
				float riderMoveSin = (float)Math.sin(Math.toRadians(field_70153_n.field_70177_z-field_70177_z));

				float relX = riderPos.getRelX() -riderMoveSin*riderMoveForward + riderMoveCos*riderMoveStrafing;
				float relZ = riderPos.getRelZ() + riderMoveCos*riderMoveForward + riderMoveSin*riderMoveStrafing;
				// Clamping keeps the requested offset inside the parent's walkable box; riderPos
				// itself is not changed here, only sent to the server.
				if(relX<parent.walkableMinX)relX = parent.walkableMinX;
				if(relX>parent.walkableMaxX)relX= parent.walkableMaxX;
				if(relZ<parent.walkableMinZ)relZ = parent.walkableMinZ;
				if(relZ>parent.walkableMaxZ)relZ= parent.walkableMaxZ;

				RoW.network.sendToServer(new PacketMovement(this.func_145782_y(), relX, relZ));
			}
		}
	}
	@Override
	public void func_70043_V() {
		if(this.field_70153_n !=null && parent!=null && riderPos!=null) {
			// The rider is placed at riderPos, raised by both mount heights and its own offset.
			// Its yaw is turned by the parent's yaw change since the previous tick, so it turns
			// with the stock.
			field_70153_n.func_70107_b(riderPos.getX(), riderPos.getY()+parent.func_70042_X()+this.func_70042_X() +field_70153_n.func_70033_W(), riderPos.getZ());
			field_70153_n.field_70177_z+=parent.field_70177_z-parent.field_70126_B;
			if(field_70153_n instanceof GunHowitzerLight)field_70153_n.field_70177_z=parent.field_70177_z;//gun don't allow turn
		}
	}

	/**
	 * Whether the player sits on a seat of this stock; the server takes a stock's controls only
	 * from such a rider.
	 */
	public static boolean isSeatedIn(Entity player, Entity stock) {
		return player.field_70154_o instanceof EntityCartRider && ((EntityCartRider)player.field_70154_o).parent == stock;
	}

	public boolean shouldRiderSit() {
		return false;
	}

	@Override
	public double func_70042_X() {
		return mountHeight;
	}

	@Override
	protected void func_70088_a() {
		
	}
	
	@Override
	public void func_70020_e(NBTTagCompound nbttagcompound) {
		super.func_70020_e(nbttagcompound);
		parentUUID=nbttagcompound.func_74779_i("parentUUID");
		mountHeight=nbttagcompound.func_74760_g("mountHeight");
	}
	@Override
	public void func_70109_d(NBTTagCompound nbttagcompound) {
		super.func_70109_d(nbttagcompound);
		nbttagcompound.func_74778_a("parentUUID", parentUUID);
		nbttagcompound.func_74776_a("mountHeight", mountHeight);
	}
	
	@Override
	protected void func_70037_a(NBTTagCompound tag) {}
	
	@Override
	protected void func_70014_b(NBTTagCompound tag) {}
}
