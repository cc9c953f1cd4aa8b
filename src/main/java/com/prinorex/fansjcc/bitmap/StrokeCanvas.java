/*
 * Keeps an editable mask of per-pixel coverage values (0..255) on a canvas whose longer side is
 * capped at 1080 px. Shape strokes are stored as type, centre and scale and are rebuilt as paths
 * on every render, while brush stamps write straight into the coverage buffer. One increasing
 * order counter is shared by shapes and stamps, and at each pixel it decides whether content is
 * newer than that pixel's last erase mark. Rendering writes visible brush coverage first, then
 * merges shapes by per-pixel maximum, using an Android Canvas rasterizer when one is available and
 * a 2x2 supersampled geometric hit test otherwise. Undo and redo store copies of the three buffers
 * and the committed stroke list.
 */
package com.prinorex.fansjcc.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 可编辑的覆盖度画布。
 *
 * <p>每个形状笔画（{@link Stroke}）保存 形状类型 / 中心 / 缩放，而非烘焙像素，
 * 因此移动 / 缩放只作用于单个对象，渲染时再重新光栅化；笔刷印章则直接写入覆盖度缓冲。
 *
 * <p>画布尺寸按较长边上限 1080 px 缩放，结果通过
 * {@link #renderExcluding(int)} 以 {@link #getWidth()} × {@link #getHeight()} 的覆盖度数组提供。
 */
public final class StrokeCanvas {

    /** 一个形状笔画：编号、形状类型、中心、缩放与绘制顺序。 */
    public static final class Stroke {
        /**
         * Position and scale change in place when the stroke is moved or scaled; id and order are
         * fixed at creation, so moving a stroke never changes where it sits in the draw and erase
         * ordering. Every bounds and render path takes the absolute value of scale, so its sign
         * has no effect there.
         */
        public final int id;
        public final int shapeType;
        public float x;
        public float y;
        public float scale;
        public final int order;

        public Stroke(int id, int shapeType, float x, float y, float scale, int order) {
            this.id = id;
            this.shapeType = shapeType;
            this.x = x;
            this.y = y;
            this.scale = scale;
            this.order = order;
        }

        /**
         * Field-by-field copy used by snapshots, so later edits to a live stroke do not alter
         * stored undo states.
         */
        public Stroke copy() {
            return new Stroke(id, shapeType, x, y, scale, order);
        }
    }

    /**
     * Upper bound for the longer canvas side; smaller screens keep their own size because the
     * constructor's factor is capped at 1.
     */
    private static final float MAXDIM = 1080f;

    /** 多边形顶点的单位坐标暂存。 */
    public static final float[] probeX = new float[6];
    /**
     * The probe arrays receive the four unit vertices from buildPolygon, and the scratch arrays
     * receive the placed vertices in hitPolygon and hitShape, so a polygon passed there may have
     * at most 512 points. Being static, these arrays are shared by every canvas and overwritten by
     * each call that uses them.
     */
    public static final float[] probeY = new float[6];
    /** 平移缩放后的多边形顶点暂存。 */
    public static final float[] scratchX = new float[512];
    public static final float[] scratchY = new float[512];

    /**
     * One rasterizer is shared by all canvases; its supported flag chooses between the Canvas path
     * and the geometry fallback in shapeBounds, hitShape and render.
     */
    public static final Rasterizer rasterizer = new Rasterizer();

    public final int width;
    public final int height;

    /** 每像素笔刷覆盖度（0..255）。 */
    public final int[] coverage;
    /** 每像素最后写入覆盖度的顺序。 */
    public final int[] pixelOrder;
    /** 每像素的擦除顺序；只有顺序更高的笔画 / 覆盖才可见。 */
    public final int[] eraseOrder;

    /**
     * Both counters start at 1, so freshly zeroed buffers never hide anything: order 1 already
     * beats an eraseOrder of 0. strokeOrder is advanced by both addStroke and stampBrush, so
     * shapes and stamps share one timeline.
     */
    public int nextId = 1;
    public int strokeOrder = 1;
    public final List<Stroke> strokes = new ArrayList<>();
    /**
     * An uncommitted stroke kept outside strokes; findStroke, rendering and the edit methods see
     * it, but snapshots do not store it.
     */
    public Stroke pendingStroke;

    private static final int UNDO_LIMIT = 10;
    public final ArrayList<Snapshot> undoStack = new ArrayList<>();
    public final ArrayList<Snapshot> redoStack = new ArrayList<>();

    /**
     * Holds array copies made by snapshot(); restoreSnapshot copies back out of them, so the same
     * snapshot can be restored more than once.
     */
    public static final class Snapshot {
        public final int[] coverage;
        public final int[] pixelOrder;
        public final int[] eraseOrder;
        public final List<Stroke> strokes;
        public final int nextId;
        public final int strokeOrder;

        public Snapshot(int[] coverage, int[] pixelOrder, int[] eraseOrder, List<Stroke> strokes, int nextId, int strokeOrder) {
            this.coverage = coverage;
            this.pixelOrder = pixelOrder;
            this.eraseOrder = eraseOrder;
            this.strokes = strokes;
            this.nextId = nextId;
            this.strokeOrder = strokeOrder;
        }
    }

    /**
     * 返回最大的 2 的幂采样因子，使较长边除以它后仍不小于 {@code maxDim}；参数无效时为 1。
     */
    public static int inSampleSize(int px, int py, int maxDim) {
        // Example: for 4000 x 3000 with maxDim 1080, the loop sees 4000 / 2 = 2000 ≥ 1080, so s
        // becomes 2; then 4000 / 4 = 1000 < 1080 stops the loop, returning 2.
        if (px <= 0 || py <= 0 || maxDim <= 0) return 1;
        int s = 1;
        int longer = Math.max(px, py);
        while (longer / (s * 2) >= maxDim) s *= 2;
        return s;
    }

    /**
     * @param screenWidth  屏幕像素宽度
     * @param screenHeight 屏幕像素高度
     */
    public StrokeCanvas(int screenWidth, int screenHeight) {
        // Example: a 1920 x 1080 screen gives s = 1080 / 1920 = 0.5625, so the canvas is 1080 x
        // 608 (607.5 rounds up); an 800 x 600 screen keeps s = 1 and its own size. The max(1, …)
        // keeps each side at least one pixel.
        float s = Math.min(1f, MAXDIM / Math.max(screenWidth, screenHeight));
        this.width = Math.max(1, Math.round(screenWidth * s));
        this.height = Math.max(1, Math.round(screenHeight * s));
        this.coverage = new int[width * height];
        this.pixelOrder = new int[width * height];
        this.eraseOrder = new int[width * height];
    }

    /** 给定屏幕尺寸缩放后是否与本画布尺寸一致。 */
    public boolean sameSize(int w, int h) {
        // Repeats the constructor's sizing exactly, so a caller can tell whether a new screen size
        // would give the same buffer dimensions.
        float s = Math.min(1f, MAXDIM / Math.max(w, h));
        return width == Math.max(1, Math.round(w * s)) && height == Math.max(1, Math.round(h * s));
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    /** 是否有任何可见内容（形状笔画或笔刷覆盖）。 */
    public boolean isBlank() {
        // Returns true as soon as any committed or pending stroke exists, or any pixel holds
        // coverage written after its last erase mark; it returns false only when neither holds.
        if (!strokes.isEmpty() || pendingStroke != null) return true;
        for (int i = 0; i < coverage.length; i++) {
            if (coverage[i] > 0 && pixelOrder[i] > eraseOrder[i]) return true;
        }
        return false;
    }
    /** 新建待定形状笔画，返回其编号。 */
    public int addStroke(int shapeIndex, float ncx, float ncy, float scale) {
        // Each call takes a fresh id and the next order, so the new shape counts as newer than
        // every earlier stamp and erase. A stroke that is already pending is replaced, not
        // committed.
        pendingStroke = new Stroke(nextId++, shapeIndex, ncx, ncy, scale, strokeOrder++);
        clampStroke(pendingStroke);
        return pendingStroke.id;
    }

    /** 平移笔画。 */
    public void moveStroke(int id, float dcx, float dcy) {
        // Unknown ids are ignored; after the shift the stroke is clamped so that at least a sliver
        // stays on the canvas.
        Stroke s = findStroke(id);
        if (s == null) return;
        s.x += dcx;
        s.y += dcy;
        clampStroke(s);
    }

    /** 按系数缩放笔画。 */
    public void scaleStroke(int id, float factor) {
        Stroke s = findStroke(id);
        if (s == null) return;
        // A factor of 0.5 halves the scale; clampStroke runs afterwards because resizing about the
        // centre can leave the whole shape off-canvas.
        s.scale *= factor;
        clampStroke(s);
    }

    /** 笔画的包围盒 {left, top, right, bottom}，未知编号返回 null。 */
    public float[] getStrokeBounds(int id) {
        Stroke s = findStroke(id);
        if (s == null) return null;
        return strokeBounds(s);
    }

    /** 笔画中心与缩放；未知编号返回 0。 */
    public float getX(int id) {
        // Each getter looks the id up through findStroke, so the pending stroke is found as well
        // as committed ones.
        Stroke s = findStroke(id);
        return s == null ? 0 : s.x;
    }
    public float getY(int id) {
        Stroke s = findStroke(id);
        return s == null ? 0 : s.y;
    }
    public float getScale(int id) {
        Stroke s = findStroke(id);
        return s == null ? 0 : s.scale;
    }
    /** 形状类型，未知编号时为 -1。 */
    public int getShapeType(int id) {
        Stroke s = findStroke(id);
        return s == null ? -1 : s.shapeType;
    }

    /**
     * 笔画的方形外框 {@code {left, top, right, bottom}}，未知编号返回 null。
     */
    public float[] getStrokeRect(int id) {
        // With equal factors the frame is a square whose side is the larger unit extent times
        // abs(scale), centred on (x, y).
        return getScaledStrokeRect(id, 1f, 1f);
    }

    /**
     * 与 {@link #getStrokeRect} 相同，但外框按 xScale : yScale 的宽高比展开，
     * 并保证能容下笔画的最大边长。
     */
    public float[] getScaledStrokeRect(int id, float xScale, float yScale) {
        Stroke s = findStroke(id);
        if (s == null) return null;
        float[] extent = shapeExtent(s.shapeType);
        float halfAspectWidth = extent[0];
        float halfAspectHeight = extent[1];
        // Example: extent {2, 1.5}, scale 10, xScale 1, yScale 2 give edge 20 and halfX = max(20,
        // 10) = 20, so the frame is 20 wide and 40 tall; taking the larger ratio keeps the shorter
        // side at least edge. The 1e-6 floor keeps the extent positive for degenerate shapes.
        float maxExtent = Math.max(1e-6f, Math.max(halfAspectWidth, halfAspectHeight));
        float edge = Math.abs(s.scale) * maxExtent;
        float halfX = Math.max(edge / xScale, edge / yScale);
        float halfWidth = halfX * xScale * 0.5f;
        float halfHeight = halfX * yScale * 0.5f;
        return new float[] {s.x - halfWidth, s.y - halfHeight,
                s.x + halfWidth, s.y + halfHeight};
    }

    /** 最多保留 10 步撤销。 */
    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    /** 修改前快照画布状态。 */
    public void pushUndo() {
        // Once ten states are stored, the oldest is removed first; each new edit also empties the
        // redo stack, because those states branch from the state being replaced.
        if (undoStack.size() >= UNDO_LIMIT) undoStack.remove(0);
        undoStack.add(snapshot());
        redoStack.clear();
    }

    public boolean undo() {
        if (undoStack.isEmpty()) return false;
        // The current state is saved onto the opposite stack before restoring, so undo and redo
        // can alternate; the pending stroke is neither saved nor restored.
        redoStack.add(snapshot());
        restoreSnapshot(undoStack.remove(undoStack.size() - 1));
        return true;
    }

    public boolean redo() {
        if (redoStack.isEmpty()) return false;
        undoStack.add(snapshot());
        restoreSnapshot(redoStack.remove(redoStack.size() - 1));
        return true;
    }

    /**
     * 把待定笔画加入已提交笔画。
     * @return 有待定笔画被提交则为 true。
     */
    public boolean commitPending() {
        if (pendingStroke == null) return false;
        // The pending stroke moves into strokes as it is, so from now on it is included in
        // snapshots.
        strokes.add(pendingStroke);
        pendingStroke = null;
        return true;
    }

    public final void restoreSnapshot(Snapshot snap) {
        // Copies into the existing buffers using this canvas's lengths, so the snapshot must come
        // from a canvas of the same size; strokes are copied again so the stored snapshot stays
        // unchanged for later restores.
        System.arraycopy(snap.coverage, 0, coverage, 0, coverage.length);
        System.arraycopy(snap.pixelOrder, 0, pixelOrder, 0, pixelOrder.length);
        System.arraycopy(snap.eraseOrder, 0, eraseOrder, 0, eraseOrder.length);
        strokes.clear();
        for (int i = 0; i < snap.strokes.size(); i++) strokes.add(snap.strokes.get(i).copy());
        nextId = snap.nextId;
        strokeOrder = snap.strokeOrder;
    }

    public final Snapshot snapshot() {
        ArrayList<Stroke> copied = new ArrayList<>(strokes.size());
        for (int i = 0; i < strokes.size(); i++) copied.add(strokes.get(i).copy());
        // Every buffer and stroke is copied, so later edits never reach a stored state; each
        // snapshot holds three full width x height int arrays.
        return new Snapshot(Arrays.copyOf(coverage, coverage.length), Arrays.copyOf(pixelOrder, pixelOrder.length),
                Arrays.copyOf(eraseOrder, eraseOrder.length), copied, nextId, strokeOrder);
    }

    /** 丢弃待定笔画，不影响已提交笔画与覆盖度。 */
    public void clearPending() {
        pendingStroke = null;
    }

    /** 待定笔画的编号，没有时为 -1。 */
    public int getPendingId() {
        return pendingStroke == null ? -1 : pendingStroke.id;
    }

    /**
     * 在 (ndcX, ndcY) 处盖一个半径 r 的软边圆形印章（内缘 r - 0.5，外缘 r + 0.75）。
     * erase 为 true 时写入印章覆盖度并记录本次顺序；为 false 时按印章强度削减已有覆盖度，
     * 并遮挡顺序更早的形状笔画。
     */
    public void stampBrush(float ndcX, float ndcY, float r, boolean erase) {
        // Example for r = 2: outer = 2.75 and inner = 1.5, so a pixel whose centre is 2 px away
        // gets aa = (2.75 - 2) / 1.25 = 0.6. The radius is held at 0.5 or more, the loop box is
        // clipped to the canvas, and each stamp takes its own order from the shared counter.
        int order = strokeOrder++;
        if (r < 0.5f) r = 0.5f;
        float outer = r + 0.75f, inner = Math.max(0f, r - 0.5f);
        int x0 = Math.max(0, (int) Math.floor(ndcX - outer));
        int y0 = Math.max(0, (int) Math.floor(ndcY - outer));
        int x1 = Math.min(width - 1, (int) Math.ceil(ndcX + outer));
        int y1 = Math.min(height - 1, (int) Math.ceil(ndcY + outer));
        for (int py = y0; py <= y1; py++) {
            int row = py * width;
            float fy = py + 0.5f - ndcY;
            for (int px = x0; px <= x1; px++) {
                float fx = px + 0.5f - ndcX;
                float d2 = fx * fx + fy * fy;
                // A squared-distance test skips pixels beyond the outer rim before taking a square
                // root.
                if (d2 > outer * outer) continue;
                float d = (float) Math.sqrt(d2);
                float aa = d <= inner ? 1f : (d >= outer ? 0f : (outer - d) / (outer - inner));
                if (aa <= 0f) continue;
                int idx = row + px;
                if (erase) {
                    // 取较大的覆盖度，并让该像素不再被擦除标记遮挡。
                    int stamp = Math.round(255f * aa);
                    // With aa 0.6 the stamp value is 153. Coverage rises to 153 unless it is
                    // already higher, and the pixel gets this stamp's order so it beats older
                    // erase marks. Because aa ≥ 0.5, the erase mark is cleared, so older shapes
                    // underneath show again.
                    if (stamp > 0) {
                        if (stamp > coverage[idx]) coverage[idx] = stamp;
                        pixelOrder[idx] = order;
                        if (aa >= 0.5f) eraseOrder[idx] = 0;
                    }
                } else {
                    // 大半被覆盖的像素遮挡顺序更早的形状笔画。
                    if (aa >= 0.5f && eraseOrder[idx] < order) eraseOrder[idx] = order;
                    // 按印章强度削减已有覆盖度。
                    int cur = coverage[idx];
                    // Example: coverage 200 under aa 0.6 becomes round(200 x 0.4) = 80. A pixel
                    // reached with aa ≥ 0.5 also takes this stamp's order as its erase mark, which
                    // hides every older shape and stamp there, while pixels on the soft rim only
                    // fade.
                    if (cur > 0) coverage[idx] = Math.round(cur * (1f - aa));
                }
            }
        }
    }

    /** 把形状笔画（含待定笔画）的覆盖度合成进 out，跳过编号为 excludeId 的笔画。 */
    public void render(int[] out, int excludeId) {
        // With no strokes there is nothing to merge, and out keeps whatever coverage was already
        // written.
        List<Stroke> rs = allStrokes();
        if (rs.isEmpty()) return;
        if (!rasterizer.supported) {
            renderStrokes(out, excludeId, rs);
            return;
        }
        // In both paths, a stroke is skipped at any pixel where its order is not above that
        // pixel's erase mark.
        rasterizer.accumulate(out, width, height, rs, excludeId, eraseOrder);
    }

    public final List<Stroke> allStrokes() {
        // Returns the live strokes list itself when nothing is pending, so callers should only
        // read it; otherwise it builds a fresh list with the pending stroke last.
        if (pendingStroke == null) return strokes;
        ArrayList<Stroke> render = new ArrayList<>(strokes.size() + 1);
        render.addAll(strokes);
        render.add(pendingStroke);
        return render;
    }

    /** 无 Canvas 光栅器时的软件路径：每像素 2x2 子样本命中测试。 */
    public final void renderStrokes(int[] out, int excludeId, List<Stroke> rs) {
        for (int si = 0; si < rs.size(); si++) {
            Stroke s = rs.get(si);
            if (s.id == excludeId) continue;
            // Only the stroke's clipped bounding box is tested, and coverage is merged by maximum,
            // so overlapping shapes never sum past 255.
            float[] b = strokeBounds(s);
            int c0 = Math.max(0, (int) Math.floor(b[0]));
            int r0 = Math.max(0, (int) Math.floor(b[1]));
            int c1 = Math.min(width - 1, (int) Math.ceil(b[2]));
            int r1 = Math.min(height - 1, (int) Math.ceil(b[3]));
            float scale = Math.abs(s.scale);
            for (int py = r0; py <= r1; py++) {
                int row = py * width;
                for (int px = c0; px <= c1; px++) {
                    int idx = row + px;
                    if (s.order <= eraseOrder[idx]) continue;
                    int cov = supersampleCoverage(s.shapeType, s.x, s.y, scale, px, py);
                    if (cov > out[idx]) out[idx] = cov;
                }
            }
        }
    }

    public static int supersampleCoverage(int shapeType, float cx, float cy, float radius, int px, int py) {
        int edge = 2;
        float step = 0.5f;
        int inside = 0;
        for (int sy = 0; sy < edge; sy++) {
            for (int sx = 0; sx < edge; sx++) {
                // The samples sit at offsets 0.25 and 0.75 inside the pixel on each axis.
                float nx = (px + (sx + 0.5f) * step) / 1f;
                float ny = (py + (sy + 0.5f) * step) / 1f;
                if (hitShape(shapeType, cx, cy, radius, nx, ny)) inside++;
            }
        }
        // Example: three of four samples inside gives 3 * 255 / 4 = 191 by integer division; only
        // 0, 63, 127, 191 and 255 can occur.
        return inside * 255 / (edge * edge);
    }

    /** 把未被擦除遮挡的笔刷覆盖度写入 out。 */
    public void renderCoverage(int[] out) {
        for (int i = 0, n = coverage.length; i < n; i++) {
            int cv = coverage[i];
            // A pixel shows its coverage only if it was last written after its last erase mark.
            // Values are overwritten rather than max-merged, which is why renderExcluding runs
            // this before shapes are merged.
            if (cv > 0 && pixelOrder[i] > eraseOrder[i]) out[i] = cv;
        }
    }

    public int[] renderExcluding(int excludeId) {
        // Coverage goes in first because renderCoverage overwrites values while render only raises
        // them; each call returns a new array.
        int[] out = new int[width * height];
        renderCoverage(out);
        render(out, excludeId);
        return out;
    }

    /** 渲染全部内容。 */
    public int[] renderAll() {
        // -1 matches no stroke, because ids start at 1 and only increase.
        return renderExcluding(-1);
    }

    public final Stroke findStroke(int id) {
        // The pending stroke is checked first, then committed strokes in insertion order; the
        // first matching id wins.
        if (pendingStroke != null && pendingStroke.id == id) return pendingStroke;
        for (int i = 0; i < strokes.size(); i++) if (strokes.get(i).id == id) return strokes.get(i);
        return null;
    }

    /** 笔画完全移出画布时把它拉回，使其至少有一像素留在画布内。 */
    public final void clampStroke(Stroke s) {
        // Only a stroke whose bounds lie wholly off one side is moved, and only far enough to
        // leave one pixel inside. Example with width 100: bounds -30..-5 give dx = 1 - (-5) = 6,
        // so the right edge lands at 1; bounds 120..150 give dx = 99 - 120 = -21, so the left edge
        // lands at 99.
        float[] b = strokeBounds(s);
        float left = b[0];
        float top = b[1];
        float right = b[2];
        float bottom = b[3];
        float dy = 0f;
        float dx;
        if (right <= 0f) {
            dx = 1f - right;
        } else {
            dx = left >= width ? width - 1f - left : 0f;
        }
        if (bottom <= 0f) {
            dy = 1f - bottom;
        } else if (top >= height) {
            dy = height - 1f - top;
        }
        s.x += dx;
        s.y += dy;
    }

    /** 是否有待定笔画。 */
    public boolean hasPending() { return pendingStroke != null; }

    /** 形状单位尺寸下，能放入 screenW × screenH 的缩放。 */
    public static float fitScale(int shapeType, float screenW, float screenH) {
        // Example: a circle has extent {2, 2}, so on a 1000 x 800 area h ≥ w picks 800 / 2 = 400,
        // and a circle of that scale is 800 across. Shapes with a near-zero side fall back to half
        // the smaller screen side.
        float[] e = shapeExtent(shapeType);
        float w = e[0], h = e[1];
        if (w < 1e-6f || h < 1e-6f) return Math.min(screenW, screenH) * 0.5f;
        return (h >= w) ? (screenH / h) : (screenW / w);   // tall→fits height; wide→fits width
    }

    /** 正方形区域的 {@link #fitScale}。 */
    public static float fitScaleUniform(int shapeType, float screenSize) {
        return fitScale(shapeType, screenSize, screenSize);
    }

    /** 形状在单位缩放下的宽与高。 */
    public static float[] shapeExtent(int shapeType) {
        // The shape is measured at the origin with scale 1; on the Canvas path every path is
        // fitted to width 2, so e[0] is 2 there and e[1] gives the height in the same units.
        float[] b = shapeBounds(shapeType, 0f, 0f, 1f);
        return new float[] {b[2] - b[0], b[3] - b[1]};
    }

    /**
     * 用 PathMeasure 沿轮廓采样求路径包围盒；采样失败或没有点时退回 {@link Path#computeBounds}。
     */
    public static void measurePathBounds(Path path, RectF out) {
        try {
            PathMeasure measure = new PathMeasure(path, false);
            float[] pos = new float[2];
            // out is reset first, so a path with no sampled points carries no stale values before
            // the fallback replaces them.
            out.set(0f, 0f, 0f, 0f);
            boolean found = false;
            do {
                float length = measure.getLength();
                if (!(length <= 0f)) {
                    // Each contour of positive length is sampled at least 64 times, or about once
                    // per unit of length if longer, so the box follows the drawn outline; contours
                    // of zero length add nothing.
                    int samples = Math.max(64, (int) Math.ceil(length));
                    for (int i = 0; i <= samples; i++) {
                        measure.getPosTan(i * length / samples, pos, null);
                        if (!found) {
                            float x = pos[0];
                            float y = pos[1];
                            out.set(x, y, x, y);
                            found = true;
                        } else {
                            out.union(pos[0], pos[1]);
                        }
                    }
                }
            } while (measure.nextContour());
            if (found) {
                return;
            }
        } catch (Throwable ignored) {}
        path.computeBounds(out, true);
    }

    /** 构建形状路径，并缩放到宽为 2 * radius、中心在 (cx, cy)。 */
    public static void buildShapePath(Path path, int shapeType, float cx, float cy, float radius) {
        path.reset();
        path.setFillType(Path.FillType.WINDING);
        switch (shapeType) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
                IconPaths.appendIcon(path, shapeType);
                break;
            case 4:
                // A unit circle at the origin; its position and size come only from the fitPath
                // call below.
                path.addCircle(0f, 0f, 1f, Path.Direction.CW);
                break;
            default: {
                // Every other type, including 0 and any unknown value, gets the four-vertex
                // polygon from buildPolygon.
                int n = buildPolygon(shapeType, probeX, probeY);
                for (int i = 0; i < n; i++) {
                    if (i == 0) {
                        path.moveTo(probeX[i], probeY[i]);
                    } else {
                        path.lineTo(probeX[i], probeY[i]);
                    }
                }
                path.close();
                break;
            }
        }
        // fitPath sets the final width to 2 * radius, so radius is half the shape's width rather
        // than a true radius for non-round shapes.
        fitPath(path, cx, cy, radius);
    }

    public static float[] strokeBounds(Stroke s) {
        return shapeBounds(s.shapeType, s.x, s.y, Math.abs(s.scale));
    }

    /** 形状在 (cx, cy)、半径 radius 处的包围盒 {left, top, right, bottom}。 */
    public static float[] shapeBounds(int shapeType, float cx, float cy, float radius) {
        // On the Canvas path the box is measured on the same fitted path that is drawn, so bounds
        // and pixels agree.
        if (rasterizer.supported) {
            Path path = new Path();
            buildShapePath(path, shapeType, cx, cy, radius);
            RectF r = new RectF();
            measurePathBounds(path, r);
            return new float[] {r.left, r.top, r.right, r.bottom};
        }
        switch (shapeType) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
                return IconPaths.getIconBounds(shapeType, cx, cy, radius);
            case 4:
                return new float[] {cx - radius, cy - radius, cx + radius, cy + radius};
            default: {
                int n = buildPolygon(shapeType, probeX, probeY);
                float minY = probeY[0];
                float maxY = minY;
                for (int i = 1; i < n; i++) {
                    float y = probeY[i];
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
                // x spans cx ± radius because polygons are normalised to width 2; only the height
                // is read from the vertices.
                return new float[] {cx - radius, minY * radius + cy, cx + radius, cy + maxY * radius};
            }
        }
    }

    /** 生成旋转 45° 的正方形顶点（归一化为宽 2、中心在原点），返回顶点数。 */
    public static int buildPolygon(int shapeType, float[] xs, float[] ys) {
        // Four vertices a quarter turn apart, starting at 45 degrees, lie at (±0.707, ±0.707);
        // after normalising they become (±1, ±1), an axis-aligned square. shapeType is not
        // consulted.
        double step = 6.283185307179586 / 4;
        for (int i = 0; i < 4; i++) {
            double angle = 0.7853982F + i * step;
            xs[i] = (float) Math.cos(angle);
            ys[i] = (float) Math.sin(angle);
        }
        normalizePolygon(xs, ys, 4);
        return 4;
    }

    /** 把路径缩放到宽为 2 * radius，并把中心移到 (cx, cy)。 */
    public static void fitPath(Path path, float cx, float cy, float radius) {
        RectF bounds = new RectF();
        measurePathBounds(path, bounds);
        if (bounds.width() < 0.0001f) {
            return;
        }
        // Example: bounds 4 wide centred on (1, 1) with radius 10 give scale 5 about (1, 1), then
        // a shift by (cx - 1, cy - 1). A near-zero width leaves the path unscaled and unmoved.
        float scale = radius * 2f / bounds.width();
        float centerX = bounds.centerX();
        float centerY = bounds.centerY();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale, centerX, centerY);
        matrix.postTranslate(cx - centerX, cy - centerY);
        path.transform(matrix);
    }

    public static boolean withinCircle(float nx, float ny, float cx, float cy, float radius) {
        float dx = nx - cx;
        float dy = ny - cy;
        return dx * dx + dy * dy <= radius * radius;
    }

    /** 把单位多边形平移缩放到 (cx, cy)、radius 后做点内判定。 */
    public static boolean hitPolygon(float nx, float ny, float cx, float cy, float radius, int count, float[] xs, float[] ys) {
        for (int i = 0; i < count; i++) {
            // The placed vertices go into the shared scratch arrays, so count must not exceed 512.
            scratchX[i] = xs[i] * radius + cx;
            scratchY[i] = ys[i] * radius + cy;
        }
        return pointInPolygon(nx, ny, scratchX, scratchY, count);
    }

    /** 把多边形平移到包围盒中心在原点，并缩放到宽为 2。 */
    public static void normalizePolygon(float[] xs, float[] ys, int n) {
        float maxX = xs[0];
        float maxY = ys[0];
        float minX = maxX;
        float minY = maxY;
        for (int i = 1; i < n; i++) {
            float x = xs[i];
            if (x < minX) minX = x;
            if (x > maxX) maxX = x;
            float y = ys[i];
            if (y < minY) minY = y;
            if (y > maxY) maxY = y;
        }
        float w = maxX - minX;
        // A zero-width polygon is left unchanged, which avoids dividing by zero.
        if (w < 1e-6f) {
            return;
        }
        float centerX = (minX + maxX) * 0.5f;
        float centerY = (minY + maxY) * 0.5f;
        // One factor for both axes keeps the aspect ratio, so the height comes out as 2 x (height
        // / width).
        float scale = 2f / w;
        for (int i = 0; i < n; i++) {
            xs[i] = (xs[i] - centerX) * scale;
            ys[i] = (ys[i] - centerY) * scale;
        }
    }

    /** 射线法判定点是否在多边形内。 */
    public static boolean pointInPolygon(float x, float y, float[] xs, float[] ys, int n) {
        int j = n - 1;
        boolean inside = false;
        for (int i = 0; i < n; i++) {
            float yi = ys[i];
            float yj = ys[j];
            // Counts crossings of a horizontal ray to the right of the point, following the
            // even-odd rule. The half-open test counts a vertex on the ray only once and skips
            // horizontal edges, so yj - yi is never zero in the division.
            if ((yi > y) != (yj > y)) {
                float xi = xs[i];
                if (x < (xs[j] - xi) * (y - yi) / (yj - yi) + xi) {
                    inside = !inside;
                }
            }
            j = i;
        }
        return inside;
    }

    /**
     * 点 (nx, ny) 是否落在中心 (cx, cy)、半径 radius 的形状内。
     * 有 Canvas 光栅器时用 Region 判定，否则用多边形 / 圆形几何。
     */
    public static boolean hitShape(int shapeType, float cx, float cy, float radius, float nx, float ny) {
        final Rasterizer r = rasterizer;
        // Where the Canvas is available, the test uses the same path that is drawn; the fallback
        // uses IconPaths vertex tables for icon types, the square for type 0, and rejects every
        // other type.
        if (r.supported) return r.hitTest(shapeType, cx, cy, radius, nx, ny);
        switch (shapeType) {
            case 0: {
                int n = buildPolygon(shapeType, probeX, probeY);
                for (int i = 0; i < n; i++) {
                    scratchX[i] = cx + probeX[i] * radius;
                    scratchY[i] = cy + probeY[i] * radius;
                }
                return pointInPolygon(nx, ny, scratchX, scratchY, n);
            }
            case 1: return hitPolygon(nx, ny, cx, cy, radius, IconPaths.triangleCount, IconPaths.triangleX, IconPaths.triangleY);
            case 2: return hitPolygon(nx, ny, cx, cy, radius, IconPaths.pentagonCount, IconPaths.pentagonX, IconPaths.pentagonY);
            case 3: return hitPolygon(nx, ny, cx, cy, radius, IconPaths.hexagonCount, IconPaths.hexagonX, IconPaths.hexagonY);
            case 4: return withinCircle(nx, ny, cx, cy, radius);
            case 5: return hitPolygon(nx, ny, cx, cy, radius, IconPaths.heartCount, IconPaths.heartX, IconPaths.heartY);
            case 6: return hitPolygon(nx, ny, cx, cy, radius, IconPaths.pinCount, IconPaths.pinX, IconPaths.pinY);
            case 7: return hitPolygon(nx, ny, cx, cy, radius, IconPaths.starCount, IconPaths.starX, IconPaths.starY);
            case 8: return hitPolygon(nx, ny, cx, cy, radius, IconPaths.bubbleCount, IconPaths.bubbleX, IconPaths.bubbleY);
            default: return false;
        }
    }

// --------------------------------------------------------------------------

    /** 用 Canvas 在 2 倍位图上光栅化形状，并提供基于 Region 的命中判定。 */
    public static final class Rasterizer {
        /**
         * The path, regions and rect are reused and rebuilt by each hitTest or accumulate call
         * instead of being allocated per call.
         */
        public final Path path = new Path();

        public final Paint paint;
        public Bitmap bitmap;
        public Canvas canvas;
        public int[] pixels;
        /**
         * The size of the current offscreen bitmap, which is twice the canvas size on each axis;
         * ensureBuffers compares against it.
         */
        public int rw, rh;

        public final android.graphics.RectF bb = new android.graphics.RectF();

        /** 本设备能否创建位图并绘制路径；否则退回软件路径。 */
        public final boolean supported;

        public final Region rgn = new Region(), clip = new Region();

        public Rasterizer() {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            boolean ok = true;
            try {
                // Any Throwable while creating a test bitmap or setting up the opaque white fill
                // paint marks the rasterizer unsupported, which sends every caller to the geometry
                // fallback.
                new Path().reset();
                Bitmap b = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
                b.recycle();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFFFFFFFF);
            } catch (Throwable t) {
                ok = false;
            }
            supported = ok;
        }

        /** 用形状路径构造 Region，判定 (nx, ny) 所在像素是否被覆盖。 */
        public boolean hitTest(int shapeType, float cx, float cy, float radius, float nx, float ny) {
            buildShapePath(path, shapeType, cx, cy, radius);
            path.computeBounds(bb, true);
            // The clip is the path's bounds widened by one pixel and rounded outward, so the
            // region keeps every pixel the path touches.
            clip.set((int) Math.floor(bb.left - 1f), (int) Math.floor(bb.top - 1f),
                    (int) Math.ceil(bb.right + 1f), (int) Math.ceil(bb.bottom + 1f));
            rgn.setPath(path, clip);
            // The cast truncates toward zero, so the point is tested by the integer pixel it falls
            // in.
            return rgn.contains((int) nx, (int) ny);
        }

        /**
         * 逐个笔画在 2 倍位图上绘制，取每像素 4 个子像素 alpha 的平均值作为覆盖度，
         * 以最大值合成进 out；被擦除顺序遮挡的像素跳过。
         */
        public void accumulate(int[] out, int w, int h, List<Stroke> strokes, int excludeId, int[] eraseOrder) {
            final int P = 2;
            int pw = w * P, ph = h * P;
            ensureBuffers(pw, ph);
            for (int si = 0; si < strokes.size(); si++) {
                Stroke s = strokes.get(si);
                if (s.id == excludeId) continue;
                // The bitmap is cleared for each stroke, so each shape is measured alone and then
                // merged by maximum instead of blending on the bitmap.
                bitmap.eraseColor(0);
                canvas.save();
                // Scaling by 2 maps canvas coordinates onto the double-size bitmap; save and
                // restore keep the scale from compounding across strokes.
                canvas.scale(2f, 2f);
                buildShapePath(path, s.shapeType, s.x, s.y, Math.abs(s.scale));
                canvas.drawPath(path, paint);
                canvas.restore();
                bitmap.getPixels(pixels, 0, pw, 0, 0, pw, ph);
                int order = s.order;
                for (int py = 0; py < h; py++) {
                    int row = py * w;
                    int sy = py * P;
                    for (int px = 0; px < w; px++) {
                        int i = row + px;
                        if (order > eraseOrder[i]) {
                            int sx = px * P;
                            int top = sy * pw + sx;
                            int sum = Color.alpha(pixels[top]) + Color.alpha(pixels[top + 1]);
                            int bottom = (sy + 1) * pw + sx;
                            // The shift applies after the additions, so this is the mean of four
                            // alphas: 255, 255, 0 and 0 give 510 >> 2 = 127.
                            int cov = sum + Color.alpha(pixels[bottom]) + Color.alpha(pixels[bottom + 1]) >> 2;
                            if (cov > out[i]) out[i] = cov;
                        }
                    }
                }
            }
        }

        /** 尺寸变化或位图已回收时重建位图、画布与像素缓冲。 */
        public final void ensureBuffers(int w, int h) {
            // Buffers are rebuilt only when the size changes or the bitmap was recycled; the old
            // bitmap is recycled first, and the pixel array always matches w x h for getPixels.
            if (bitmap == null || rw != w || rh != h || bitmap.isRecycled()) {
                if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                pixels = new int[w * h];
                rw = w;
                rh = h;
            }
        }
    }
}
