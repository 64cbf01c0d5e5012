package net.garvomex.models.carts.russian.ntv;

import net.minecraft.client.model.ModelBase;

/** Blank placeholder: the art is missing, so the model has no boxes. */
public class NTVBody extends ModelBase {
}
