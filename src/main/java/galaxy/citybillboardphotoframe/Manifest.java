package galaxy.citybillboardphotoframe;

/** Automatically generated file. DO NOT MODIFY */

public final class Manifest {
    /**
     * Generated permission names; each holds the app package as its prefix.
     */
    public static final class permission {
        /**
         * The package prefix must match the app's package name, or the name no longer applies.
         */
        public static final String C2D_MESSAGE="galaxy.citybillboardphotoframe.permission.C2D_MESSAGE";
    }
}
