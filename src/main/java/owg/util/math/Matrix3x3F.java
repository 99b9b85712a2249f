package owg.util.math;

import java.util.Arrays;

/**
 * Instances of this class store a single 3x3 matrix composed of float
 * values.
 *
 * This class stores 9 float values to represent orientations. 
 */
public class Matrix3x3F {
    
    // -- Attributes -----------------------------------------------------------------------------------------------
    /** The set of values. */
    public final float[] m;
    
    
    // -- Constructor ----------------------------------------------------------------------------------------------
    /**
     * Creates a new instance using the given values.
     *
     * The array of values is used directly; copies are not made.
     *
     */
    public Matrix3x3F(final float[] m) {
        // The given array is kept, not copied, so later writes through either reference are seen
        // by both. It must hold at least 9 elements.
        this.m = m;
    }

    /**
     * Creates a new instance of this class, set to the identity orientation.
     */
    public Matrix3x3F() {
        this.m = newIdentityMatrix3x3F();
    }

    /**
     * This method creates a 3x3 identity matrix used by many of the methods in this class. 
     * 
     * @return The identity matrix.
     */
    public static float[] newIdentityMatrix3x3F() {
        return new float[] {
            1f,  0f,  0f,
            0f,  1f,  0f,
            0f,  0f,  1f,
        };
    }
    /**
     * <P>
     * Creates a new instance using the values of an individual matrix
     * element.
     * </P>
     *
     * <P>
     * The names of the individual elements are based on the Matrix-Vector
     * multiplication convention. The first character is the column
     * and the second character is the row. For example, the element 'xz'
     * is in the third row and first column. A general rotation matrix can
     * be represented as follows:
     * </P>
     * <PRE>
     * | xx yx zx |   | m[ 0] m[ 3] m[ 6] |
     * | xy yy zy | = | m[ 1] m[ 4] m[ 7] |
     * | xz yz zz |   | m[ 2] m[ 5] m[ 8] |
     * </PRE>
     *
     * @param xx Row 1 column 1.
     * @param xy Row 2 column 1.
     * @param xz Row 3 column 1.
     * @param yx Row 1 column 2.
     * @param yy Row 2 column 2.
     * @param yz Row 3 column 2.
     * @param zx Row 1 column 3.
     * @param zy Row 2 column 3.
     * @param zz Row 3 column 3.
     */
    public Matrix3x3F(final float xx, final float xy, final float xz,
                    final float yx, final float yy, final float yz,
                    final float zx, final float zy, final float zz) {
        // Storage is column-major: m[0..2] is the X basis column, m[3..5] Y, m[6..8] Z. This is
        // the layout OpenGL uses.
        m = new float[9];
        m[0] = xx;
        m[1] = xy;
        m[2] = xz;
        m[3] = yx;
        m[4] = yy;
        m[5] = yz;
        m[6] = zx;
        m[7] = zy;
        m[8] = zz;
    }

    /**
     * Creates a new instance using the given vectors as the basis for
     * the matrix (I.e. X, Y, and Z components).
     *
     * @param x The new X basis.
     * @param y The new Y basis.
     * @param z The new Z basis.
     */
    public Matrix3x3F(final Vec3D x, final Vec3D y, final Vec3D z) {
        // Each vector becomes one column; the double components are narrowed to float.
        m = new float[9];
        m[0] = (float) x.x;
        m[1] = (float) x.y;
        m[2] = (float) x.z;
        m[3] = (float) y.x;
        m[4] = (float) y.y;
        m[5] = (float) y.z;
        m[6] = (float) z.x;
        m[7] = (float) z.y;
        m[8] = (float) z.z;
    }


    // -- Setters --------------------------------------------------------------------------------------------------
    /**
     * Sets all of the elements of this instance to be those of the
     * identity orientation (i.e. no rotation).
     */
    public void identity() {
        // Writes into the existing array rather than replacing it, so arrays shared through the
        // array constructor see the change.
        fill(
            1,  0,  0,
            0,  1,  0,
            0,  0,  1
        );
    }

    /**
     * Sets all of the elements of this instance to the given value.
     *
     * @param value The value to place in every element.
     */
    public void fill(final float value) {
        Arrays.fill(m, value);
    }

    /**
     * Sets all of the elements of this instance using specific values.
     *
     * <P>
     * The names of the individual elements are based on the Matrix-Vector
     * multiplication convention. The first character is the column
     * and the second character is the row. For example, the element 'xz'
     * is in the third row and first column. A general rotation matrix can
     * be represented as follows:
     * </P>
     * <PRE>
     * | xx yx zx |   | m[ 0] m[ 3] m[ 6] |
     * | xy yy zy | = | m[ 1] m[ 4] m[ 7] |
     * | xz yz zz |   | m[ 2] m[ 5] m[ 8] |
     * </PRE>
     *
     * @param xx Row 1 column 1.
     * @param xy Row 2 column 1.
     * @param xz Row 3 column 1.
     * @param yx Row 1 column 2.
     * @param yy Row 2 column 2.
     * @param yz Row 3 column 2.
     * @param zx Row 1 column 3.
     * @param zy Row 2 column 3.
     * @param zz Row 3 column 3.
     */
    public void fill(final float xx, final float xy, final float xz, final float yx, final float yy, final float yz, final float zx, final float zy, final float zz) {
        m[0] = xx;
        m[1] = xy;
        m[2] = xz;
        m[3] = yx;
        m[4] = yy;
        m[5] = yz;
        m[6] = zx;
        m[7] = zy;
        m[8] = zz;
    }

    /**
     * Sets all of the elements of this instance using the elements
     * in the given array.
     *
     * @param m The array of elements.
     * @param offset The element to start copying from.
     */
    public void set(final float[] m, final int offset) {
        // Copies exactly 9 elements; the source must have at least offset + 9 elements.
        System.arraycopy(m, offset, this.m, 0, 9);
    }
    
    /**
     * Copies the values of this instance into the given array.
     *
     * @param m The array to copy into.
     * @param offset The element to start copying into.
     */
    public void toArray(final float[] m, final int offset) {
        // The destination needs at least offset + 9 elements.
        System.arraycopy(this.m, 0, m, offset, 9);
    }

    
    // -- Mutative operators ---------------------------------------------------------------------------------------
    /**
     * Scales the values of this instance.
     * 
     * @param scale Scaling factor.
     */
    public void scale(final double scale) {
        for (int i = 0; i < 9; i++) {
            m[i] = (float) (m[i] * scale);
        }
    }
    
    /**
     * Scales the basis vectors of this instance individually.
     * 
     * @param xScale Scaling factor for the X basis.
     * @param yScale Scaling factor for the Y basis.
     * @param zScale Scaling factor for the Z basis.
     */
    public void scale(final double xScale, final double yScale, final double zScale) {
        // Each loop scales one column, which is the same as post-multiplying by diag(xScale,
        // yScale, zScale).
        for (int i = 0; i < 3; i++) {
            m[i] = (float) (m[i] * xScale);
        }
        for (int i = 3; i < 6; i++) {
            m[i] = (float) (m[i] * yScale);
        }
        for (int i = 6; i < 9; i++) {
            m[i] = (float) (m[i] * zScale);
        }
    }

    /**
     * Replaces this instance with its transpose.
     */
    public void transpose() {
        transpose3x3F(m);
    }

    /**
     * Replaces the given matrix with its transpose, in place.
     * 
     * @param m The array to be operated.
     */
    public static void transpose3x3F(final float[] m) {
        // Swapping the three off-diagonal pairs transposes; the diagonal m[0], m[4], m[8] stays in
        // place.
        swapElements(m, 1, 3);
        swapElements(m, 2, 6);
        swapElements(m, 5, 7);
    }

    /**
     * Swaps the two given elements of the matrix.
     *
     * @param m The matrix in question.
     * @param i The first element to swap.
     * @param j The second element to swap.
     */
    public static void swapElements(final float[] m, final int i, final int j) {
        final float tmp = m[i];
        m[i] = m[j];
        m[j] = tmp;
    }

    /**
     * Attempts to invert this instance. If it is not invertable,
     * then the values are left unchanged.
     *
     * @return True if it has been inverted, false otherwise.
     */
    public boolean invert() {
        return invert3x3F(m);
    }

    /**
     * Attempts to invert the given matrix. If the matrix is not
     * invertable, the values are left unchanged.
     *
     * The matrix is changed in-place.
     * 
     * @param m The matrix to be inverted (in-place)
     * @return True if it has been inverted, false otherwise.
     */
    public static boolean invert3x3F(final float[] m) 
    {
        // All nine cofactors are taken from the original values before anything is written, which
        // is what allows the in-place result. tmp0..tmp8 form the adjugate in the same
        // column-major order.
        final float tmp0 = m[4] * m[8] - m[5] * m[7];
        final float tmp1 = m[2] * m[7] - m[1] * m[8];
        final float tmp2 = m[1] * m[5] - m[2] * m[4];
        final float tmp3 = m[5] * m[6] - m[3] * m[8];
        final float tmp4 = m[0] * m[8] - m[2] * m[6];
        final float tmp5 = m[2] * m[3] - m[0] * m[5];
        final float tmp6 = m[3] * m[7] - m[4] * m[6];
        final float tmp7 = m[1] * m[6] - m[0] * m[7];
        final float tmp8 = m[0] * m[4] - m[1] * m[3];

        // Expansion along the first column, reusing the cofactors tmp0, tmp3 and tmp6.
        final float determinant = m[0] * tmp0 + m[1] * tmp3 + m[2] * tmp6;
        // The threshold is absolute, not relative to scale: a uniform scale of 0.02 gives
        // determinant 8e-6 and returns false with m untouched.
        if (Math.abs(determinant) <= 1e-5f)
            return false;
        
        final float invDeterminant = 1.0f / determinant;

        m[0] = invDeterminant * tmp0;
        m[1] = invDeterminant * tmp1;
        m[2] = invDeterminant * tmp2;
        m[3] = invDeterminant * tmp3;
        m[4] = invDeterminant * tmp4;
        m[5] = invDeterminant * tmp5;
        m[6] = invDeterminant * tmp6;
        m[7] = invDeterminant * tmp7;
        m[8] = invDeterminant * tmp8;    
        return true;
    }

    /**
     * Applies a further rotation to this instance with the given rotation. This is equivalent
     * to converting the atRotationDegrees into a matrix, and pre-multiplying them.
     *
     * @param atRotationDegrees The rotation angle in degrees
     * @param inReferenceTo The rotation axis, read from 
     * 3 array values from (off to off+2).           
     * @param off Offset to start reading from. 
     */
    public void rotate(final double atRotationDegrees, final float[] inReferenceTo, final int off) {
        // 0.017453292519943295 is pi / 180, converting degrees to radians.
        rotateRad(0.017453292519943295d * atRotationDegrees, inReferenceTo[off], inReferenceTo[off + 1], inReferenceTo[off + 2]);
    }

    /**
     * Applies a further rotation to this instance with the given rotation. This is equivalent
     * to converting the atRotationDegrees into a matrix, and pre-multiplying them.
     *
     * @param atRotationDegrees The rotation angle in degrees 
     * @param inReferenceToX x of the rotation axis.           
     * @param inReferenceToY y of the rotation axis. 
     * @param inReferenceToZ z of the rotation axis. 
     */
    public void rotate(final double atRotationDegrees, final double inReferenceToX, final double inReferenceToY, final double inReferenceToZ) {
        rotateRad(0.017453292519943295d * atRotationDegrees, inReferenceToX, inReferenceToY, inReferenceToZ);
    }

    /**
     * Applies a further rotation to this instance with the given rotation. This is equivalent
     * to converting the atRotationRadians into a matrix, and pre-multiplying them.
     *
     * @param atRotationRadians The rotation angle in radians 
     * @param inReferenceToX x of the rotation axis.           
     * @param inReferenceToY y of the rotation axis. 
     * @param inReferenceToZ z of the rotation axis. 
     */
    public void rotateRad(final double atRotationRadians, final double inReferenceToX, final double inReferenceToY, final double inReferenceToZ) {
        // A temporary matrix is allocated on every call.
        final Matrix3x3F factor = new Matrix3x3F();
        factor.setAxisAngleRad(atRotationRadians, inReferenceToX, inReferenceToY, inReferenceToZ);
        // Pre-multiplying applies the new rotation after the existing one, in the outer frame
        // rather than in this matrix's own basis.
        preMultiply(factor);
    }

    /**
     * Sets this instance to the orientation specified by the given axis angle. Converts the axis angle
     * to a matrix.
     *
     * @param withDegrees Angle of rotation in degrees.
     * @param aroundAxis Declares the axis the rotation will occur around as a vector.  
     */
    public void setAxisAngle(final double withDegrees, final Vec3D aroundAxis) {
        setAxisAngleRad(withDegrees * 0.017453292519943295d, aroundAxis.x, aroundAxis.y, aroundAxis.z);
    }

    /**
     * Sets this instance to the orientation specified by the given axis angle. Converts the axis angle
     * to a matrix.
     *
     * @param withRadians Angle of rotation in radian measurements.
     * @param aroundAxis Declares the axis the rotation will occur around as a vector.  
     */
    public void setAxisAngleRad(final double withRadians, final Vec3D aroundAxis) {
        this.setAxisAngleRad(withRadians, aroundAxis.x, aroundAxis.y, aroundAxis.z);
    }

    /**
     * Sets this instance to the orientation specified by the given axis angle. Converts the axis angle
     * to a matrix.
     *
     * @param withDegrees Angle of rotation in degrees.
     * @param aroundAxis Declares the axis the rotation will occur around as a vector. Referencable using 
     * 3 array values from (off to off+2).                  
     * @param off Offset to start reading from.
     */
    public void setAxisAngle(final double withDegrees, final float[] aroundAxis, final int off) {
        setAxisAngleRad(withDegrees * 0.017453292519943295d, aroundAxis[off], aroundAxis[off + 1], aroundAxis[off + 2]);
    }

    /**
     * Sets this instance to the orientation specified by the given axis angle in radians. Converts the axis angle
     * to a matrix.
     *
     * @param withRadian Angle of rotation in radian measurements.
     * @param aroundAxis Declares the axis the rotation will occur around as a vector. Referencable using 
     * 3 array values from (off to off+2).               
     * @param off Offset to start reading from.                     
     */
    public void setAxisAngleRad(final double withRadian, final float[] aroundAxis, final int off) {
        this.setAxisAngleRad(withRadian, aroundAxis[off], aroundAxis[off + 1], aroundAxis[off + 2]);
    }

  /**
   * Sets this instance to the orientation specified by the given axis angle in radians. Converts the axis angle
   * to a matrix.
   *     
   * @param angle Angle of rotation in radian measurements.
   * @param rx x for the rotation axis being used as a vector.           
   * @param ry y for the rotation axis being used as a vector. 
   * @param rz z for the rotation axis being used as a vector
   */
  public void setAxisAngleRad(final double angle, final double rx, final double ry, final double rz) {
      // The axis must already be unit length; it is not normalized here, and any other length
      // gives a matrix that is not a pure rotation. Example: angle pi / 2 about (0, 0, 1) sets
      // m[1] = 1 and m[3] = -1, mapping X to Y.
      final double c = Math.cos(angle);
      final double s = Math.sin(angle);
      
      m[0] =  (float)(c + rx * rx * (1f - c));
      m[1] =  (float)(ry * rx * (1f - c) + rz * s);
      m[2] =  (float)(rz * rx * (1f - c) - ry * s);
      m[3] =  (float)(rx * ry * (1f - c) - rz * s);
      m[4] =  (float)(c + ry * ry * (1f - c));
      m[5] =  (float)(rz * ry * (1f - c) + rx * s);
      m[6] =  (float)(rx * rz * (1f - c) + ry * s);
      m[7] =  (float)(ry * rz * (1f - c) - rx * s);
      m[8] =  (float)(c + rz * rz * (1f - c));
  }
    
    /**
     * Sets the basis vectors of this instance.
     *
     * @param srcX The new X basis.
     * @param srcY The new Y basis.
     * @param srcZ The new Z basis.
     */
    public void setBasisVectors(final Vec3D srcX, final Vec3D srcY, final Vec3D srcZ) {
        // Each basis vector fills one column, at offsets 0, 3 and 6.
        srcX.toArray(m, 0);
        srcY.toArray(m, 3);
        srcZ.toArray(m, 6);
    }

    /**
     * Gets the X basis vector of this instance and returns it as a new vector.
     *
     * @return The X basis vector.
     */
    public Vec3D getXD() {
        return new Vec3D(m, 0);
    }

    /**
     * Gets the Y basis vector of this instance and returns it as a new vector.
     *
     * @return The Y basis vector.
     */
    public Vec3D getYD() {
        return new Vec3D(m, 3);
    }

    /**
     * Gets the Z basis vector of this instance and returns it as a new vector.
     *
     * @return The Z basis vector.
     */
    public Vec3D getZD() {
        return new Vec3D(m, 6);
    }

    /**
     * Internal method that stores the product a * b into this instance.
     * 
     * @param a The left factor
     * @param b The right factor
     */
    protected void computeProduct(final float[] a, final float[] b) {
        // Column j of the result is a times column j of b. m is written while a and b are still
        // being read, so neither may be this instance's array; the callers pass a clone for that
        // reason.
        for (int i = 0; i < 3; i++) {
            m[i] = (float) (a[i] * b[0] + a[3 + i] * b[1] + a[6 + i] * b[2]);
            m[3 + i] = (float) (a[i] * b[3] + a[3 + i] * b[4] + a[6 + i] * b[5]);
            m[6 + i] = (float) (a[i] * b[6] + a[3 + i] * b[7] + a[6 + i] * b[8]);
        }  
    }

    /**
     * Pre-multiplies this instance with another. The idea is this = a * this. Necessary for correctly
     * combining rotations.
     * 
     * @param a Factor a matrix argument
     */
    public void preMultiply(final Matrix3x3F a) {
        // The clone holds the old values of this matrix while computeProduct overwrites m.
        computeProduct(a.m.clone(), m.clone());
    }

    /**
     * Post-multiplies this instance with another. The idea is this = this * b. Necessary for correctly
     * combining rotations.
     * 
     * @param b Factor a matrix argument
     */
    public void postMultiply(final Matrix3x3F b) {
        // The clone keeps this matrix's old values as the left factor.
        computeProduct(m.clone(), b.m.clone());
    }

    /**
     * Multiplies this instance with the given vector. The vector is not modified.
     *
     * @param v [Immutable] The vector to transform.
     * @return The new vector.
     */
    public Vec3D transform(final Vec3D v) {
        // Column-vector product this * v.
        return new Vec3D(
            m[0] * v.x + m[3] * v.y + m[6] * v.z,
            m[1] * v.x + m[4] * v.y + m[7] * v.z,
            m[2] * v.x + m[5] * v.y + m[8] * v.z
        );
    }

    /**
     * Multiplies this instance with the 3 elements of <B>vec</B> starting at the given offset,
     * storing the result in place.
     * 
     * @param vec The vector array
     * @param outputStart The element the vector starts at
     */
    public void postMultiply(final float[] vec, final int outputStart) {
        // The inputs are read into locals first because the results overwrite the same slots.
        final float x = vec[outputStart];
        final float y = vec[outputStart + 1];
        final float z = vec[outputStart + 2];
        vec[outputStart]     =  m[0] * x + m[3] * y + m[6] * z;
        vec[outputStart + 1] =  m[1] * x + m[4] * y + m[7] * z;
        vec[outputStart + 2] =  m[2] * x + m[5] * y + m[8] * z;
    }

    /**
     * Multiplies the 3 elements of <B>vec</B> starting at the given offset, as a row vector,
     * with this instance, storing the result in place.
     * 
     * @param vec The vector array
     * @param inputStart The element the vector starts at
     */
    public void preMultiply(final float[] vec, final int inputStart) {
        final float x = vec[inputStart];
        final float y = vec[inputStart + 1];
        final float z = vec[inputStart + 2];
        // Row vector times matrix, equal to the transpose times the vector; for a pure rotation
        // this applies the inverse rotation.
        vec[inputStart]     = x * m[0] + y * m[1] + z * m[2];
        vec[inputStart + 1] = x * m[3] + y * m[4] + z * m[5];
        vec[inputStart + 2] = x * m[6] + y * m[7] + z * m[8];
    }

    /**
     * Same as the float version, with the products widened to double.
     */
    public void postMultiply(final double[] vec, final int outputStart) {
        final double x = vec[outputStart];
        final double y = vec[outputStart + 1];
        final double z = vec[outputStart + 2];
        vec[outputStart]     =  m[0] * x + m[3] * y + m[6] * z;
        vec[outputStart + 1] =  m[1] * x + m[4] * y + m[7] * z;
        vec[outputStart + 2] =  m[2] * x + m[5] * y + m[8] * z;
    }

    /**
     * Multiplies the 3 elements of <B>vec</B> starting at the given offset, as a row vector,
     * with this instance, storing the result in place.
     * 
     * @param vec The vector array
     * @param inputStart The element the vector starts at
     */
    public void preMultiply(final double[] vec, final int inputStart) {
        final double x = vec[inputStart];
        final double y = vec[inputStart + 1];
        final double z = vec[inputStart + 2];
        vec[inputStart]     = x * m[0] + y * m[1] + z * m[2];
        vec[inputStart + 1] = x * m[3] + y * m[4] + z * m[5];
        vec[inputStart + 2] = x * m[6] + y * m[7] + z * m[8];
    }

    /**
     * Calculates the axis angle of the rotation from start to end, and stores the axis
     * in the array.
     *
     * @param start The rotation matrix that is at the start of the angle.
     * @param end The rotation matrix that is at the end of the angle.
     * @param epsilon Angles in degrees up to this value are reported as zero.
     * @param outputAxis The array that the axis will be placed into.
     * @param axisOffset The location to start inserting the axis as.                
     * @return The angle in degrees.
     */
    public static double computeAxisAngle(final Matrix3x3F start, final Matrix3x3F end, final double epsilon, final float[] outputAxis, final int axisOffset) {
        // Working on a copy keeps start unchanged.
        final Matrix3x3F takeFromRem = start.clone();
        takeFromRem.invert();
        // The result is end * start^-1, the rotation that carries start to end when
        // pre-multiplied, which is how rotate applies it.
        takeFromRem.preMultiply(end);
        return takeFromRem.getAxisAngle(epsilon, outputAxis, axisOffset);
    }

    /**
     * Extracts the angle and axis of rotation from this matrix.
     *
     * @param epsilon Limit in degrees of how close the given rotation can be to zero (no rotation)
     *                and still use it to extract the angle and axis.
     * @param outputAxis The vector that the axis will be output as.
     * @param axisOffset The location to start inserting the axis as.
     * @return The angle in degrees.    
     */
    public double getAxisAngle(final double epsilon, final float[] outputAxis, final int axisOffset) {
        // 57.29577951308232 is 180 / pi; epsilon goes in as radians and the angle comes back in
        // degrees.
        return 57.29577951308232d * getAxisAngleRad(epsilon * 0.017453292519943295d, outputAxis, axisOffset);
    }

    /**
     * Extracts the angle and axis of rotation from this matrix.
     *
     * @param epsilon Limit in radians of how close the given rotation can be to zero (no rotation)
     *                and still use it to extract the angle and axis.
     * @param outputAxis The vector that the axis will be positioned.
     * @param axisOffset The location to start inserting the axis as.
     * @return The angle in radians.    
     */
    public double getAxisAngleRad(final double epsilon, final float[] outputAxis, final int axisOffset) {
        // For a rotation by angle, trace = 1 + 2 cos(angle): identity has trace 3 and angle 0, and
        // a quarter turn has trace 1 and angle pi / 2.
        final float trace = m[0] + m[4] + m[8];
        final double angle = Trig.acosRad((trace - 1.0) / 2.0);
        // When the angle is within epsilon, outputAxis is left untouched.
        if (angle <= epsilon) {
            return 0.0;
        }
        
        // These differences equal 2 sin(angle) times the axis; a quarter turn about Z gives (0, 0,
        // 2).
        outputAxis[axisOffset] = m[5] - m[7];
        outputAxis[axisOffset + 1] = m[6] - m[2];
        outputAxis[axisOffset + 2] = m[1] - m[3];
        final double len = (double) Trig.dist(outputAxis[axisOffset], outputAxis[axisOffset + 1], outputAxis[axisOffset + 2]);
        // That vector also vanishes near pi, where sin(angle) goes to zero, so 0.0 is returned for
        // those angles with outputAxis holding the unscaled differences.
        if (Math.abs(len) < 1e-5) {
            return 0.0;
        }
        
        outputAxis[axisOffset] = (float)(outputAxis[axisOffset] / len);
        outputAxis[axisOffset + 1] = (float)(outputAxis[axisOffset + 1] / len);
        outputAxis[axisOffset + 2] = (float)(outputAxis[axisOffset + 2] / len);
        return angle;
    }

    /**
     * Converts this instance into a Matrix4x4 (as used in OpenGL). It is 
     * returned as a new array.
     * 
     * @return The OpenGL Mat4x4 matrix as an array.
     */
    public float[] toMatrix4x4F() {
        return toMatrix4x4F(new float[16], 0);
    }
    
    /**
     * Copies this instance into a Matrix4x4 (as used in OpenGL).
     * 
     * @param mat the output array we want to copy into. 
     * @param off the offset to start storing it's output at.
     * @return The given output array.
     */
    public float[] toMatrix4x4F(final float[] mat, final int off) {
        // Each 3x3 column is padded with a zero to form a 4x4 column; the last column is (0, 0, 0,
        // 1), so there is no translation.
        mat[off+0]     =  m[0];
        mat[off+1]     =  m[1];
        mat[off+2]     =  m[2];
        mat[off+3]     =  0f;

        mat[off+4]     =  m[3];
        mat[off+5]     =  m[4];
        mat[off+6]     =  m[5];
        mat[off+7]     =  0f;

        mat[off+8]     =  m[6];
        mat[off+9]     =  m[7];
        mat[off+10]    =  m[8];
        mat[off+11]    =  0f;

        mat[off+12]    =  0f;
        mat[off+13]    =  0f;
        mat[off+14]    =  0f;
        mat[off+15]    =  1f;
        return mat;
    }

    /**
     * Returns one of the argument objects itself, not a copy, when interp is exactly 0 or 1 or the
     * relative angle is zero; mutating the result then mutates that argument.
     */
    public static Matrix3x3F slerp(final Matrix3x3F lastOrientation, final Matrix3x3F orientation, final float interp) {
        // Exact float comparison; values merely close to 0 or 1 still go through the full
        // computation.
        if (interp == 0) {
            return lastOrientation;
        }
        if (interp == 1) {
            return orientation;
        }
        
        final float[] rotationAxis = new float[3];
        // Epsilon and the returned angle are in degrees, matching what rotate expects.
        final double angle = computeAxisAngle(lastOrientation, orientation, 0.00001, rotationAxis, 0);
        
        if (angle == 0) {
            return orientation;
        }
        
        final Matrix3x3F tmp = lastOrientation.clone();
        // Rotates by the same fraction of the relative rotation: with a 90 degree difference,
        // interp 0.5 turns the copy by 45 degrees. interp is not clamped, so values outside 0..1
        // extrapolate.
        tmp.rotate(angle * interp, rotationAxis, 0);
        return tmp;
    }
    
    /**
     * Modifies this instance; the target's values are copied, never shared.
     */
    public void slerp(final Matrix3x3F targetOrientation, final float interp) {
        if (interp == 0) {
            return;
        }
        if (interp == 1) {
            set(targetOrientation.m, 0);
            return;
        }
        final float[] rotationAxis = new float[3];
        final double angle = computeAxisAngle(this, targetOrientation, 0.00001, rotationAxis, 0);
        
        // A zero angle also covers differences below epsilon, so the target is snapped to exactly.
        if (angle == 0) {
            set(targetOrientation.m, 0);
            return;
        }
        
        rotate(angle * interp, rotationAxis, 0);
        return;
    }



    // -- Overriding -----------------------------------------------------------------------------------------------
    /**
     * Returns a string representation of this instance, using its
     * matrix values.
     *
     * @return A string representation of this instance.
     */
    @Override
    public String toString() {
        return Arrays.toString(m);
    }

    /**
     * Compares this instance with another object for equality.
     *
     * @param obj The other object.
     * @return True if they are equal, false otherwise.
     */
    @Override
    public boolean equals(final Object obj) {
        // Arrays.equals compares floats by bit pattern, so NaN equals NaN but 0.0f differs from
        // -0.0f; hashCode follows the same rule.
        if (obj instanceof Matrix3x3F && Arrays.equals(((Matrix3x3F)obj).m, m)) {
            return true;
        }
        return false;
    }

    /**
     * Returns an appropriate hash code for this instance.
     *
     * @return The hash code.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(m);
    }

    /**
     * Returns a copy of this instance.
     *
     * @return A copy of this instance.
     */
    @Override
    public Matrix3x3F clone() {
        // The copy gets its own array, so changes to it never reach this instance.
        return new Matrix3x3F((float[])m.clone());
    }
}
