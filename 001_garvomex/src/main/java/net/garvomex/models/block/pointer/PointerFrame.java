package net.garvomex.models.block.pointer;

import net.minecraft.client.model.ModelBase;

/** Blank placeholder: the art is missing, so the model has no boxes. */
public class PointerFrame extends ModelBase {
}
