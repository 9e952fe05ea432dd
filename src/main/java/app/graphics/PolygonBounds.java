/*
 * Holds a four-cornered shape as eight public, mutable float coordinates, one x/y pair per corner,
 * each 0 until set; toString prints them clockwise from top-left.
 */
package app.graphics;

public final class PolygonBounds {
    /**
     * The fields aren't checked against each other, so the corners need not form a rectangle or
     * lie in order.
     */
    public float topLeftX;
    public float topLeftY;
    public float topRightX;
    public float topRightY;
    public float bottomRightX;
    public float bottomRightY;
    public float bottomLeftX;
    public float bottomLeftY;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PolygonBounds{topLeftX=");
        sb.append(this.topLeftX);
        sb.append(", topLeftY=");
        sb.append(this.topLeftY);
        sb.append(", topRightX=");
        sb.append(this.topRightX);
        sb.append(", topRightY=");
        sb.append(this.topRightY);
        sb.append(", bottomRightX=");
        sb.append(this.bottomRightX);
        sb.append(", bottomRightY=");
        sb.append(this.bottomRightY);
        sb.append(", bottomLeftX=");
        sb.append(this.bottomLeftX);
        sb.append(", bottomLeftY=");
        sb.append(this.bottomLeftY);
        sb.append('}');
        return sb.toString();
    }
}
