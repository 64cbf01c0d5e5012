/*
 * A BlockCrossingBase variant whose only change is its unlocalized name.
 */
package net.garvomex.block;

public class BlockCrossingCenter extends BlockCrossingBase
{
    public BlockCrossingCenter()
    {
        this.func_149663_c("row.blockCrossingCenter");
    }
}
