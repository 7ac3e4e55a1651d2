/*
 * Three doubles, used by the watermark code as x and y position fractions and a z angle. Only z
 * can change after construction, and setZ returns the same object so calls can be chained.
 */
package model;

public class Vector3 {
    private double x;
    private double y;
    private double z;

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vector3 setZ(double z) {
        this.z = z;
        return this;
    }

}
