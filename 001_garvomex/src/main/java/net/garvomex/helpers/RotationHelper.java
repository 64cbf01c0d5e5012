/*
 * Rotates x-z offsets by quarter turns and maps a direction code to its opposite, using the 0 to 3
 * codes listed below.
 */
package net.garvomex.helpers;

/*
 * Directions:
 * 0 is south +z
 * 1 is west -x
 * 2 is north -z
 * 3 is east +x
 */

public class RotationHelper {
    /**
     * Each dir step is one quarter turn: (1, 0) gives (0, 1) for dir 1, (-1, 0) for dir 2 and (0,
     * -1) for dir 3, and any dir other than 0, 1 or 2 takes the dir 3 branch.
     */
    public static int[] rotateXZByDir(int x, int z, int dir) {
        if (dir == 0) {
            return new int[]{x, z};
        } else if (dir == 1) {
            return new int[]{-z, x};
        } else if (dir == 2) {
            return new int[]{-x, -z};
        } else {
            return new int[]{z, -x};
        }
    }

    public static float[] rotateXZByDir(float x, float z, int dir) {
        if (dir == 0) {
            return new float[]{x, z};
        } else if (dir == 1) {
            return new float[]{-z, x};
        } else if (dir == 2) {
            return new float[]{-x, -z};
        } else {
            return new float[]{z, -x};
        }
    }

    /**
     * Any input other than 0, 1 or 2 returns 1.
     */
    public static int oppositeDir(int dir) {
        switch (dir) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 0;
        }
        return 1;
    }
}
