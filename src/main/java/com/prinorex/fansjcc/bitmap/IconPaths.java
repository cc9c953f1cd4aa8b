/*
 * Turns fixed path-data strings for seven map icon shapes into two forms. The static initialiser
 * builds flattened vertex arrays once, and android Path objects are built lazily on the first
 * getPath call. The initialiser runs each string through parseNormalized, which uses
 * spaceOutLetters to tokenise, parsePoints to walk absolute M/L/H/V/C/Z commands, and addPoint and
 * appendCurve to emit points. It then copies the result out of a shared scratch buffer and records
 * its normalised height. Integer style codes select a shape in getExtent and getPath, and
 * getIconBounds and appendIcon build on those two lookups.
 */
package com.prinorex.fansjcc.bitmap;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * Outline paths for the map icon styles, plus their flattened vertex data
 * normalised to a width of 2 and centred on the origin.
 */
public final class IconPaths {

    /**
     * Number of points sampled along each cubic segment; closing segments use a single step
     * instead.
     */
    private static final int PRECISION = 48;

    /**
     * Per-shape vertex count, x and y arrays, and extent, the height of the normalised outline
     * whose width is 2; the six groups below follow the same layout.
     */
    public static final int triangleCount;
    public static final float[] triangleX;
    public static final float[] triangleY;
    public static final float triangleExtent;

    public static final int pentagonCount;
    public static final float[] pentagonX;
    public static final float[] pentagonY;
    public static final float pentagonExtent;

    public static final int hexagonCount;
    public static final float[] hexagonX;
    public static final float[] hexagonY;
    public static final float hexagonExtent;

    public static final int starCount;
    public static final float[] starX;
    public static final float[] starY;
    public static final float starExtent;

    public static final int heartCount;
    public static final float[] heartX;
    public static final float[] heartY;
    public static final float heartExtent;

    public static final int pinCount;
    public static final float[] pinX;
    public static final float[] pinY;
    public static final float pinExtent;

    public static final int bubbleCount;
    public static final float[] bubbleX;
    public static final float[] bubbleY;
    public static final float bubbleExtent;

    /**
     * Built from the same strings by loadPaths, in raw path-data coordinates rather than the
     * normalised ones used by the arrays above; null until loaded, or after a load that threw.
     */
    public static Path triangle;
    public static Path pentagon;
    public static Path hexagon;
    public static Path star;
    public static Path heart;
    public static Path pinPath;
    public static Path bubble;
    /**
     * Set before parsing starts, so a load that throws is not retried on later calls.
     */
    public static boolean loaded;

    static {
        // Shared scratch buffers reused for every shape; each result must be copied out with
        // copyPrefix before the next parseNormalized call overwrites them.
        float[] xs = new float[512];
        float[] ys = new float[512];
        triangleCount = parseNormalized("M18.707 17.5833H1.29297L10 2.34505L18.707 17.5833Z", xs, ys);
        triangleX = copyPrefix(xs, triangleCount);
        triangleY = copyPrefix(ys, triangleCount);
        // Worked example: raw x spans 1.29297 to 18.707 (17.414) and y spans 2.34505 to 17.5833
        // (15.238), so the scale is 2/17.414, about 0.1149, and the extent is about 1.75.
        triangleExtent = rangeOf(triangleY, triangleCount);
        pentagonCount = parseNormalized("M18.2855 7.80306L15.1195 17.5833H4.88021L1.71419 7.80306L9.99935 1.76107L18.2855 7.80306Z", xs, ys);
        pentagonX = copyPrefix(xs, pentagonCount);
        pentagonY = copyPrefix(ys, pentagonCount);
        pentagonExtent = rangeOf(pentagonY, pentagonCount);
        hexagonCount = parseNormalized("M17.5153 5.22461V13.9414L9.96549 18.3008L2.41667 13.9414V5.22461L9.96549 0.865234L17.5153 5.22461Z", xs,
                ys);
        hexagonX = copyPrefix(xs, hexagonCount);
        hexagonY = copyPrefix(ys, hexagonCount);
        hexagonExtent = rangeOf(hexagonY, hexagonCount);
        starCount = parseNormalized("M9.77669 1.71126C9.87593 1.54122 10.1237 1.54122 10.223 1.71126L12.5492 5.69661C12.7977 6.12256 13.2139 6.42446 13.6956 6.52865L18.2132 7.50521C18.4071 7.5473 18.4803 7.77936 18.3509 7.92415L15.2718 11.3636C14.9428 11.7311 14.7826 12.2204 14.8324 12.7113L15.2982 17.3001C15.3177 17.4924 15.121 17.6404 14.9378 17.5599L10.7083 15.6995C10.2571 15.5011 9.7426 15.5011 9.29134 15.6995L5.06185 17.5599C4.87873 17.6401 4.682 17.4923 4.7015 17.3001L5.16732 12.7113C5.21709 12.2204 5.05783 11.7311 4.72884 11.3636L1.64876 7.92415C1.51947 7.77929 1.59341 7.54714 1.78743 7.50521L6.30404 6.52865C6.78588 6.42451 7.2019 6.12261 7.45052 5.69661L9.77669 1.71126Z",
                xs, ys);
        starX = copyPrefix(xs, starCount);
        starY = copyPrefix(ys, starCount);
        starExtent = rangeOf(starY, starCount);
        heartCount = parseNormalized("M13.7002 2.58301C16.6838 2.58319 19.0838 5.03751 19.084 8.04395C19.0839 11.2396 17.6167 13.7616 15.8711 15.5703C14.1379 17.3661 12.0857 18.5065 10.7686 18.9629C10.5209 19.0512 10.2416 19.083 10 19.083C9.75835 19.083 9.47908 19.0522 9.23145 18.9639V18.9629C7.91429 18.5065 5.863 17.3659 4.12988 15.5703C2.38415 13.7616 0.917075 11.2398 0.916992 8.04395C0.917165 5.0374 3.31698 2.58301 6.30078 2.58301C7.73919 2.58322 9.04 3.15678 10 4.08496C10.9623 3.15611 12.2686 2.58304 13.7002 2.58301Z",
                xs, ys);
        heartX = copyPrefix(xs, heartCount);
        heartY = copyPrefix(ys, heartCount);
        heartExtent = rangeOf(heartY, heartCount);
        pinCount = parseNormalized("M10.1201 2.5765C10.7768 3.34542 11.6503 4.40824 12.5225 5.58529C13.3966 6.76508 14.258 8.0455 14.8975 9.2513C15.5501 10.4821 15.9169 11.5354 15.917 12.2913C15.917 15.6531 13.1021 18.4163 9.58301 18.4163C6.06409 18.4162 3.25 15.653 3.25 12.2913C3.25011 11.5353 3.61684 10.4821 4.26953 9.2513C4.90901 8.04546 5.77034 6.76512 6.64453 5.58529C7.51665 4.40825 8.39021 3.34541 9.04688 2.5765C9.24768 2.34136 9.42974 2.13566 9.58301 1.96126C9.73637 2.13576 9.91913 2.34115 10.1201 2.5765Z",
                xs, ys);
        pinX = copyPrefix(xs, pinCount);
        pinY = copyPrefix(ys, pinCount);
        pinExtent = rangeOf(pinY, pinCount);
        bubbleCount = parseNormalized("M17.4778 10.3518C17.1835 14.6424 13.6113 18.1331 9.33616 18.3248C6.31983 18.4581 3.6223 17.0251 2.00378 14.7674C1.33348 13.8426 1.69315 13.2261 2.81304 13.4344C3.36072 13.5343 3.92475 13.576 4.5133 13.551C8.51055 13.3844 11.7803 9.97692 11.7966 5.95293C11.8048 4.86988 11.5841 3.84514 11.1836 2.91205C10.7421 1.87898 11.2735 1.38744 12.2953 1.82899C15.5323 3.2203 17.7476 6.54444 17.4778 10.3518Z",
                xs, ys);
        bubbleX = copyPrefix(xs, bubbleCount);
        bubbleY = copyPrefix(ys, bubbleCount);
        bubbleExtent = rangeOf(bubbleY, bubbleCount);
    }

    /**
     * Returns {left, top, right, bottom} around (cx, cy). Width is always 2*halfSize because
     * outlines are normalised to width 2, while height follows the shape's extent: triangle extent
     * 1.75 with halfSize 10 gives halfHeight 8.75. Unmapped styles use extent 2 and get a square.
     */
    public static float[] getIconBounds(int style, float cx, float cy, float halfSize) {
        float extent = getExtent(style);
        float halfWidth = halfSize;
        float halfHeight = halfSize * extent * 0.5f;
        return new float[]{cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight};
    }

    /**
     * Adds the style's raw Path to out with no transform. Unmapped styles, or a load that failed,
     * append nothing. The first call triggers loadPaths through getPath.
     */
    public static void appendIcon(Path out, int style) {
        Path src = getPath(style);
        if (src == null) {
            return;
        }
        out.addPath(src);
    }

    /** Flattens the path data and scales it to a width of 2 centred on the origin. */
    public static int parseNormalized(String data, float[] xs, float[] ys) {
        // Raw points go to a private 512-slot buffer, and the output is clamped to xs.length
        // below.
        float[] rawX = new float[512];
        float[] rawY = new float[512];
        int count = parsePoints(data, rawX, rawY);
        // Data with no usable points returns 0 and leaves xs and ys untouched.
        if (count == 0) {
            return 0;
        }

        float minX = rawX[0];
        float maxX = rawX[0];
        float minY = rawY[0];
        float maxY = rawY[0];
        for (int i = 1; i < count; i++) {
            if (rawX[i] < minX) {
                minX = rawX[i];
            }
            if (rawX[i] > maxX) {
                maxX = rawX[i];
            }
            if (rawY[i] < minY) {
                minY = rawY[i];
            }
            if (rawY[i] > maxY) {
                maxY = rawY[i];
            }
        }

        // Centre of the bounding box of the sampled points, not of the exact curves.
        float centerX = (minX + maxX) * 0.5f;
        float centerY = (minY + maxY) * 0.5f;
        // One scale for both axes keeps the aspect ratio, so x ends in [-1, 1] and y ends in
        // [-extent/2, extent/2].
        float scale = 2f / (maxX - minX);
        int out = Math.min(count, xs.length);
        for (int i = 0; i < out; i++) {
            xs[i] = (rawX[i] - centerX) * scale;
            ys[i] = (rawY[i] - centerY) * scale;
        }
        return out;
    }

    /**
     * Walks absolute commands only: M, L, H, V, C and Z or z. Tokens split on whitespace and
     * commas, so numbers must be separated by one of those or by a command letter. A command stays
     * active, so repeated coordinate groups reuse it. Tokens under any other letter, or before the
     * first letter, are skipped one at a time. Returns the number of points written, capped at
     * xs.length.
     */
    public static int parsePoints(String d, float[] xs, float[] ys) {
        String[] tokens = spaceOutLetters(d).trim().split("[\\s,]+");
        char command = 0;
        int count = 0;
        float x = 0f;
        float y = 0f;
        float startX = 0f;
        float startY = 0f;
        int i = 0;

        while (i < tokens.length) {
            String token = tokens[i];
            // A single-letter token is a command; spaceOutLetters ensures every letter stands as
            // its own token.
            if (token.length() == 1 && Character.isLetter(token.charAt(0))) {
                command = token.charAt(0);
                i++;
                continue;
            }

            // M records the start point for Z and then switches to L, so extra pairs after M
            // become line points.
            if (command == 'M') {
                // A command whose coordinates run past the last token throws
                // ArrayIndexOutOfBoundsException here or in the branches below.
                x = toFloat(tokens[i++]);
                y = toFloat(tokens[i++]);
                if (count < xs.length) {
                    xs[count] = x;
                    ys[count] = y;
                    count++;
                }
                command = 'L';
                startX = x;
                startY = y;
            } else if (command == 'L') {
                x = toFloat(tokens[i++]);
                y = toFloat(tokens[i++]);
                count = addPoint(x, y, xs, ys, count);
            } else if (command == 'H') {
                x = toFloat(tokens[i++]);
                count = addPoint(x, y, xs, ys, count);
            } else if (command == 'V') {
                y = toFloat(tokens[i++]);
                count = addPoint(x, y, xs, ys, count);
            } else if (command == 'C') {
                float c1x = toFloat(tokens[i++]);
                float c1y = toFloat(tokens[i++]);
                float c2x = toFloat(tokens[i++]);
                float c2y = toFloat(tokens[i++]);
                float ex = toFloat(tokens[i++]);
                float ey = toFloat(tokens[i++]);
                // Emits 48 samples from t = 1/48 to t = 1; the segment's start is not repeated
                // because it is already the previous point.
                count = appendCurve(x, y, c1x, c1y, c2x, c2y, ex, ey, xs, ys, count, PRECISION);
                x = ex;
                y = ey;
            } else if (command == 'Z' || command == 'z') {
                // With the control points on the endpoints and one step, this yields exactly one
                // point, (startX, startY), since at t = 1 only the last weight is nonzero.
                count = appendCurve(x, y, x, y, startX, startY, startX, startY, xs, ys, count, 1);
                x = startX;
                y = startY;
            } else {
                i++;
            }
        }
        return count;
    }

    /**
     * Once the buffer is full, further points are dropped and the count is returned unchanged.
     */
    public static int addPoint(float x, float y, float[] xs, float[] ys, int count) {
        if (count >= xs.length) {
            return count;
        }
        xs[count] = x;
        ys[count] = y;
        return count + 1;
    }

    /**
     * Samples a cubic Bezier with Bernstein weights at t = step/steps for steps 1 to steps,
     * stopping early when the buffer fills. Example: with steps 48, step 24 gives t 0.5 and
     * weights 0.125, 0.375, 0.375, 0.125.
     */
    public static int appendCurve(float x0, float y0, float cx1, float cy1, float cx2, float cy2,
                                  float x3, float y3, float[] xs, float[] ys, int count, int steps) {
        for (int step = 1; step <= steps && count < xs.length; step++) {
            float t = step / (float) steps;
            float u = 1f - t;
            float a = u * u * u;
            float b = 3f * u * u * t;
            float c = 3f * u * t * t;
            float d = t * t * t;
            xs[count] = a * x0 + b * cx1 + c * cx2 + d * x3;
            ys[count] = a * y0 + b * cy1 + c * cy2 + d * y3;
            count++;
        }
        return count;
    }

    /**
     * Puts a space on both sides of every letter so it splits as its own token, turning M18.7
     * 17.5H1.2 into M 18.7 17.5 H 1.2. No space is added before a letter at the start or after
     * existing whitespace.
     */
    public static String spaceOutLetters(String data) {
        StringBuilder builder = new StringBuilder(data.length() + 32);
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            if (Character.isLetter(c)) {
                if (builder.length() > 0 && !Character.isWhitespace(builder.charAt(builder.length() - 1))) {
                    builder.append(' ');
                }
                builder.append(c).append(' ');
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public static float toFloat(String value) {
        // Throws NumberFormatException for a token that is not a float.
        return Float.parseFloat(value);
    }

    /**
     * Requires count to be at most values.length, and returns an array sized exactly to the shape.
     */
    public static float[] copyPrefix(float[] values, int count) {
        float[] out = new float[count];
        System.arraycopy(values, 0, out, 0, count);
        return out;
    }

    /**
     * Returns max minus min over the first count values, floored at 0.0001 so a flat shape never
     * yields zero height. Given no values, it returns 2, the same as the normalised width.
     */
    public static float rangeOf(float[] values, int count) {
        if (count <= 0) {
            return 2f;
        }
        float min = values[0];
        float max = values[0];
        for (int i = 1; i < count; i++) {
            if (values[i] < min) {
                min = values[i];
            }
            if (values[i] > max) {
                max = values[i];
            }
        }
        return Math.max(0.0001f, max - min);
    }

    /**
     * Style codes 1, 2, 3, 5, 6, 7 and 8 map to shapes. Any other code returns 2, which makes
     * getIconBounds square.
     */
    public static float getExtent(int style) {
        switch (style) {
            case 1:
                return triangleExtent;
            case 2:
                return pentagonExtent;
            case 3:
                return hexagonExtent;
            case 5:
                return heartExtent;
            case 6:
                return pinExtent;
            case 7:
                return starExtent;
            case 8:
                return bubbleExtent;
            default:
                return 2f;
        }
    }

    /**
     * Builds the Paths on the first call. Returns null for unmapped codes or when loading failed.
     */
    public static Path getPath(int style) {
        if (!loaded) {
            loadPaths();
        }
        switch (style) {
            case 1:
                return triangle;
            case 2:
                return pentagon;
            case 3:
                return hexagon;
            case 5:
                return heart;
            case 6:
                return pinPath;
            case 7:
                return star;
            case 8:
                return bubble;
            default:
                return null;
        }
    }

    /**
     * Parses each string with PathParser. Any Throwable clears all seven paths, so callers see
     * either every shape or none.
     */
    public static void loadPaths() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            triangle = PathParser.createPathFromPathData("M18.707 17.5833H1.29297L10 2.34505L18.707 17.5833Z");
            pentagon = PathParser.createPathFromPathData("M18.2855 7.80306L15.1195 17.5833H4.88021L1.71419 7.80306L9.99935 1.76107L18.2855 7.80306Z");
            hexagon = PathParser.createPathFromPathData("M17.5153 5.22461V13.9414L9.96549 18.3008L2.41667 13.9414V5.22461L9.96549 0.865234L17.5153 5.22461Z");
            star = PathParser.createPathFromPathData("M9.77669 1.71126C9.87593 1.54122 10.1237 1.54122 10.223 1.71126L12.5492 5.69661C12.7977 6.12256 13.2139 6.42446 13.6956 6.52865L18.2132 7.50521C18.4071 7.5473 18.4803 7.77936 18.3509 7.92415L15.2718 11.3636C14.9428 11.7311 14.7826 12.2204 14.8324 12.7113L15.2982 17.3001C15.3177 17.4924 15.121 17.6404 14.9378 17.5599L10.7083 15.6995C10.2571 15.5011 9.7426 15.5011 9.29134 15.6995L5.06185 17.5599C4.87873 17.6401 4.682 17.4923 4.7015 17.3001L5.16732 12.7113C5.21709 12.2204 5.05783 11.7311 4.72884 11.3636L1.64876 7.92415C1.51947 7.77929 1.59341 7.54714 1.78743 7.50521L6.30404 6.52865C6.78588 6.42451 7.2019 6.12261 7.45052 5.69661L9.77669 1.71126Z");
            heart = PathParser.createPathFromPathData("M13.7002 2.58301C16.6838 2.58319 19.0838 5.03751 19.084 8.04395C19.0839 11.2396 17.6167 13.7616 15.8711 15.5703C14.1379 17.3661 12.0857 18.5065 10.7686 18.9629C10.5209 19.0512 10.2416 19.083 10 19.083C9.75835 19.083 9.47908 19.0522 9.23145 18.9639V18.9629C7.91429 18.5065 5.863 17.3659 4.12988 15.5703C2.38415 13.7616 0.917075 11.2398 0.916992 8.04395C0.917165 5.0374 3.31698 2.58301 6.30078 2.58301C7.73919 2.58322 9.04 3.15678 10 4.08496C10.9623 3.15611 12.2686 2.58304 13.7002 2.58301Z");
            pinPath = PathParser.createPathFromPathData("M10.1201 2.5765C10.7768 3.34542 11.6503 4.40824 12.5225 5.58529C13.3966 6.76508 14.258 8.0455 14.8975 9.2513C15.5501 10.4821 15.9169 11.5354 15.917 12.2913C15.917 15.6531 13.1021 18.4163 9.58301 18.4163C6.06409 18.4162 3.25 15.653 3.25 12.2913C3.25011 11.5353 3.61684 10.4821 4.26953 9.2513C4.90901 8.04546 5.77034 6.76512 6.64453 5.58529C7.51665 4.40825 8.39021 3.34541 9.04688 2.5765C9.24768 2.34136 9.42974 2.13566 9.58301 1.96126C9.73637 2.13576 9.91913 2.34115 10.1201 2.5765Z");
            bubble = PathParser.createPathFromPathData("M17.4778 10.3518C17.1835 14.6424 13.6113 18.1331 9.33616 18.3248C6.31983 18.4581 3.6223 17.0251 2.00378 14.7674C1.33348 13.8426 1.69315 13.2261 2.81304 13.4344C3.36072 13.5343 3.92475 13.576 4.5133 13.551C8.51055 13.3844 11.7803 9.97692 11.7966 5.95293C11.8048 4.86988 11.5841 3.84514 11.1836 2.91205C10.7421 1.87898 11.2735 1.38744 12.2953 1.82899C15.5323 3.2203 17.7476 6.54444 17.4778 10.3518Z");
        } catch (Throwable ignored) {
            triangle = pentagon = hexagon = star = heart = pinPath = bubble = null;
        }
    }
}
