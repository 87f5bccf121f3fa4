/*
 * Holds one face's landmarks as a flat int array of interleaved x,y pairs, so point n sits at [2n]
 * and [2n+1], and derives a face rectangle, face width, lip heights and a center point from it.
 * init must run before anything else: it asks SkinProcessor to fill a buffer with the landmark
 * count, a center position and a list of dense point indices, which land in static fields shared
 * by every instance. setLandmarks keeps the dense array and also builds a sparse copy holding only
 * the indexed points. getFaceRect reads that sparse copy by position, while the other measures
 * look up dense points through landmarkIndices. The alternate flag picks which positions stand for
 * the face edges and the lips.
 */
package com.calrotec.makeup.data;

import android.content.Context;
import android.graphics.Rect;

import com.calrotec.lib.Logger;
import com.calrotec.lib.SkinProcessor;

public final class FaceLandmarks {
    /**
     * Static, so every instance shares it; init overwrites it with the count reported in the
     * native buffer, and that count sizes both the index list and the sparse array.
     */
    public static int landmarkCount = 30;
    /**
     * Six ints handed to SkinProcessor.initProcessor in init; being static, they are shared by
     * every instance.
     */
    public static int[] draggablePoints = new int[6];

    private int[] landmarks;  // 原始面部关键点坐标
    private int[] auxPoints;  // 辅助关键点
    /**
     * Snapshot built by setLandmarks; updateLandmarks writes only to landmarks, so this copy keeps
     * the old positions until setLandmarks runs again.
     */
    private int[] mappedLandmarks; // 映射后的稀疏关键点
    private boolean alternate = false;  // 是否使用备用标记点索引
    private boolean enabled = false;
    private final int width = 720;  // 目标帧宽度
    private final int height = 1280; // 目标帧高度

    // 关键点在稀疏/稠密数组中的索引映射
    private static int[] landmarkIndices = null;
    // 面部中心点的索引
    private static int centerIndex = 0;

    public FaceLandmarks() {
    	
    }

    public final void init(Context context, boolean useAlternate) {
        this.alternate = useAlternate;

        // Two header slots plus room for up to 18 indices, so the copy below only fits when the
        // reported count is at most 18.
        int[] tempBuffer = new int[20];
        SkinProcessor.initProcessor(context, tempBuffer, draggablePoints, width, height, this.alternate ? 1 : 0);

        // 解析关键点数量
        landmarkCount = tempBuffer[0];
        int centerMarkIndex = tempBuffer[1];
        landmarkIndices = new int[landmarkCount];
        // Slots 2 onward are dense point indices; for a buffer starting {3, 1, 10, 20, 30} this
        // gives landmarkIndices {10, 20, 30}.
        System.arraycopy(tempBuffer, 2, landmarkIndices, 0, landmarkCount);
        // The second header slot is a position in that list, so the example above yields
        // centerIndex 20, a dense index later used by getCenterPoint.
        centerIndex = landmarkIndices[centerMarkIndex];
    }

    // 构建人脸矩形区域
    // 两种模式使用不同的关键点集合：
    // alternate=true: 使用 {0, 6, 2, 3, 4, 8, 9, 10}
    //   - 左边缘(0), 右边缘(6), 上边缘(2,3,4), 下边缘(8,9,10)
    // alternate=false: 使用 {0, 4, 1, 2, 3, 5, 6, 7}
    //   - 左边缘(0), 右边缘(4), 上边缘(1,2,3), 下边缘(5,6,7)
    public final Rect getFaceRect() {
        // Without mapped landmarks the rectangle is returned with all four edges at 0.
        Rect faceRect = new Rect();

        // 根据模式选择不同的关键点索引数组
        // 两种模式使用相同的边界定义逻辑：
        // [0]=左边缘, [1]=右边缘
        // [2-4]=上边缘关键点（取最大Y值），[5-7]=下边缘关键点（取最大Y值）
        int[] rectIndices;
        if (this.alternate) {
            // 备用模式索引数组
            rectIndices = new int[]{0, 6, 2, 3, 4, 8, 9, 10};
        } else {
            // 常规模式索引数组
            rectIndices = new int[]{0, 4, 1, 2, 3, 5, 6, 7};
        }

        // 使用映射后的关键点计算矩形边界
        if (!isEmpty(this.mappedLandmarks)) {
            // rectIndices holds sparse positions, doubled to reach the x slot: in normal mode
            // rectIndices[1] is 4, so right reads mappedLandmarks[8].
            faceRect.left = this.mappedLandmarks[rectIndices[0] << 1];       // X坐标左边缘
            faceRect.right = this.mappedLandmarks[rectIndices[1] << 1];      // X坐标右边缘
            // 上边缘：取三个Y坐标中的最大值
            faceRect.top = Math.max(Math.max(this.mappedLandmarks[(rectIndices[2] << 1) + 1],
                                             this.mappedLandmarks[(rectIndices[3] << 1) + 1]),
                                   this.mappedLandmarks[(rectIndices[4] << 1) + 1]);
            // 下边缘：取三个Y坐标中的最大值
            faceRect.bottom = Math.max(Math.max(this.mappedLandmarks[(rectIndices[5] << 1) + 1],
                                                this.mappedLandmarks[(rectIndices[6] << 1) + 1]),
                                      this.mappedLandmarks[(rectIndices[7] << 1) + 1]);
        }

        return faceRect;
    }

    // 从原始关键点数组中提取映射关键点坐标
    private int[] mapLandmarks() {
        // A null or empty dense array gives null, which setLandmarks stores as mappedLandmarks and
        // getLandmarksCopy turns into a null result.
        if (isEmpty(this.landmarks)) {
            Logger.warn("FaceStruct", "Landmarks is empty.");
            return null;
        }

        // 创建稀疏数组（只包含 landmarkIndices 指定的关键点）
        int[] sparseLandmarks = new int[landmarkCount << 1];
        // The bounds checks below leave out-of-range points at 0: with 10 ints and a dense index
        // of 5, sourceIndex is 10, so both x and y are skipped.
        int arrayLength = this.landmarks.length;

        for (int i = 0; i < landmarkCount; i++) {
            int sourceIndex = landmarkIndices[i] << 1;  // 乘以2，因为每个点有(x,y)两个坐标

            // 复制X坐标
            if (sourceIndex < arrayLength) {
                sparseLandmarks[i << 1] = this.landmarks[sourceIndex];
            }
            // 复制Y坐标
            if (sourceIndex + 1 < arrayLength) {
                sparseLandmarks[(i << 1) + 1] = this.landmarks[sourceIndex + 1];
            }
        }

        return sparseLandmarks;
    }

    // 计算两点之间的欧几里得距离
    private static int distance(int[] landmarks, int index1, int index2) {
        // Indices are dense point numbers, doubled to reach x and y; an empty array gives 0, and
        // the points (0,0) and (3,4) give 5.
        int distance = 0;
        if (!isEmpty(landmarks)) {
            // 提取两点的X,Y坐标
            int x1 = landmarks[index1 << 1];         // 第一个点的X坐标
            int y1 = landmarks[(index1 << 1) + 1];   // 第一个点的Y坐标
            int x2 = landmarks[index2 << 1];         // 第二个点的X坐标
            int y2 = landmarks[(index2 << 1) + 1];   // 第二个点的Y坐标

            // 欧几里得距离公式 = sqrt((x2-x1)² + (y2-y1)²)
            double distanceSquared = Math.pow(x2 - x1, 2.0) + Math.pow(y2 - y1, 2.0);
            // Rounded to the nearest int, so a distance of 2.5 becomes 3.
            distance = (int) Math.round(Math.sqrt(distanceSquared));
        }
        return distance;
    }

    // 工具方法：检查坐标数组是否为空
    public static boolean isEmpty(int[] points) {
        // Treats null and zero length alike; every landmark check in this class goes through this
        // method.
        return points == null || points.length <= 0;
    }

    // 设置原始面部关键点坐标
    // 同时设置映射后的稀疏关键点
    public final void setLandmarks(int[] landmarks, int[] auxPoints) {
        // Clears the old arrays first; the given array is kept by reference, so a later
        // updateLandmarks writes into the caller's array.
        this.reset();
        this.landmarks = landmarks;
        this.auxPoints = auxPoints;
        this.mappedLandmarks = mapLandmarks();
    }

    public final boolean isAlternate() {
        return this.alternate;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * points uses the sparse layout of getLandmarksCopy, with position i at [2i] and [2i+1], and
     * each pair is written back to that point's dense slot. It needs at least 2 × landmarkCount
     * ints. Returns false and logs when either array is empty.
     */
    public final boolean updateLandmarks(int[] points) {
        boolean updated = false;
        if (!isEmpty(this.landmarks) && !isEmpty(points)) {
            int length = this.landmarks.length;

            for(int i = 0; i < landmarkCount; ++i) {
                int targetIndex = landmarkIndices[i] << 1;
                if (targetIndex < length) {
                    this.landmarks[targetIndex] = points[i << 1];
                }

                if (targetIndex + 1 < length) {
                    this.landmarks[targetIndex + 1] = points[(i << 1) + 1];
                }
            }

            updated = true;
        } else {
            Logger.warn("FaceStruct", "Landmarks is empty.");
        }

        return updated;
    }

    /**
     * Keeps alternate and enabled and drops only the coordinate arrays, so isLandmarksEmpty turns
     * true afterwards.
     */
    public final void reset() {
        this.landmarks = null;
        this.mappedLandmarks = null;
        this.auxPoints = null;
    }

    public final boolean isLandmarksEmpty() {
        return isEmpty(this.landmarks);
    }

    public final int[] getLandmarks() {
        return this.landmarks;
    }

    public final int[] getAuxPoints() {
        return this.auxPoints;
    }

    /**
     * Returns a zero-length array rather than null when no landmarks are set.
     */
    public final float[] getCenterPoint() {
        float[] empty = new float[0];
        // 从原始关键点数组中获取中心点坐标
        // centerIndex 是预先计算的中心点在关键点数组中的索引
        // 每个点占用2个数组位置(x和y)，所以需要左移1位(<<1)
        return !isEmpty(this.landmarks) ? new float[]{
            // X坐标：centerIndex * 2
            (float)this.landmarks[centerIndex << 1],
            // Y坐标：centerIndex * 2 + 1
            (float)this.landmarks[(centerIndex << 1) + 1]
        } : empty;
    }

    public final int getFaceWidth() {
        int width;
        // Uses the same two positions as getFaceRect's left and right edges, but takes the
        // straight-line distance between the dense points; the result is 0 when landmarks are
        // empty.
        if (this.alternate) {
            // 备用模式：使用关键点 0 和 6 计算宽度
            width = distance(this.landmarks, landmarkIndices[0], landmarkIndices[6]);
        } else {
            // 常规模式：使用关键点 0 和 4 计算宽度
            width = distance(this.landmarks, landmarkIndices[0], landmarkIndices[4]);
        }
        return width;
    }

    public final int getUpperLipHeight() {
        // Positions are paired by column, (first, fourth), (second, fifth) and (third, sixth), and
        // the distance of each pair is measured on the dense array.
        int[] indices;
        if (this.alternate) {
            indices = new int[]{2, 3, 4, 12, 13, 14};
        } else {
            indices = new int[]{1, 2, 3, 8, 9, 10};
        }

        int l1 = distance(this.landmarks, landmarkIndices[indices[0]], landmarkIndices[indices[3]]);
        int l2 = distance(this.landmarks, landmarkIndices[indices[1]], landmarkIndices[indices[4]]);
        int l3 = distance(this.landmarks, landmarkIndices[indices[2]], landmarkIndices[indices[5]]);
        // The longest of the three distances is scaled by 1.5: distances 10, 14 and 12 give
        // round(21.0) = 21.
        return Math.round(Math.max(l1, Math.max(l2, l3)) * 1.5F);
    }

    public final int getLowerLipHeight() {
        int[] indices;
        if (this.alternate) {
            indices = new int[]{8, 9, 10, 15, 16, 17};
        } else {
            indices = new int[]{5, 6, 7, 11, 12, 13};
        }

        int l1 = distance(this.landmarks, landmarkIndices[indices[0]], landmarkIndices[indices[3]]);
        int l2 = distance(this.landmarks, landmarkIndices[indices[1]], landmarkIndices[indices[4]]);
        int l3 = distance(this.landmarks, landmarkIndices[indices[2]], landmarkIndices[indices[5]]);
        // Uses the same pairing as getUpperLipHeight but applies no scale factor.
        return Math.round(Math.max(l1, Math.max(l2, l3)));
    }

    public final int[] getLandmarksCopy() {
        // Built from the current dense array, so unlike mappedLandmarks it reflects
        // updateLandmarks; the result is a fresh array the caller may edit and pass back through
        // updateLandmarks.
        int[] mappedPoints = this.mapLandmarks();
        if (!isEmpty(mappedPoints)) {
            int[] result = new int[mappedPoints.length];
            try {
                System.arraycopy(mappedPoints, 0, result, 0, mappedPoints.length);
                return result;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        // Null is returned when landmarks are empty or when the allocation fails.
        return null;
    }
}
