/*
 * Callback contract with one method for taking a border away.
 */
package galaxy.citybillboardphotoframe;

public interface OnTouch
{
	void removeBorder();
}
