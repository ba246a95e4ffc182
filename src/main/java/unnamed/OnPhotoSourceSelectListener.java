/*
 * Its one method gets the position picked in the source choice.
 */
package unnamed;

/**
 * Told where a photo is to come from: 0 the camera, any other position the album.
 */
public interface OnPhotoSourceSelectListener {
    void onSourceSelected(int position);
}
