/*
 * A BlockCrossingBase variant whose only change is its unlocalized name.
 */
package net.garvomex.block;

public class BlockCrossingHalf extends BlockCrossingBase
{
    public BlockCrossingHalf()
    {
        this.func_149663_c("row.blockCrossingHalf");
    }
}
