/*
 * A BlockCrossingBase variant whose only change is its unlocalized name.
 */
package net.garvomex.block;

public class BlockCrossingFull extends BlockCrossingBase
{
    public BlockCrossingFull()
    {
        this.func_149663_c("row.blockCrossingFull");
    }
}
