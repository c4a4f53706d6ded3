/*
 * An immutable pair of drawable resource ids, thumbnail and frame. The editor's effect rows set
 * both to the same frame.
 */
package galaxy.citybillboardphotoframe.model;

/**
 * Pairs a thumbnail drawable with the frame drawable that it stands for.
 */
public class FrameModel {
    private int effect_thumb;
    private int frmId;

    public FrameModel(int effect_thumb, int frmId) {
        this.effect_thumb = effect_thumb;
        this.frmId = frmId;
    }

    public int getEffect_thumb() {
        return effect_thumb;
    }

    public int getFrmId() {
        return frmId;
    }
}
