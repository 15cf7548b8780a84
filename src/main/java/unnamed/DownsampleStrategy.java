/*
 * Decides how far a decoded image is scaled from its source and requested sizes. Each shared,
 * stateless strategy returns a scale factor and a SampleMode. DOWNSAMPLE_OPTION carries the chosen
 * strategy, with CENTER_OUTSIDE as DEFAULT. DEFAULT and DOWNSAMPLE_OPTION read fields declared
 * above them, so they must stay below those fields.
 */
package unnamed;

public abstract class DownsampleStrategy {
    public static final DownsampleStrategy FIT_CENTER = new FitCenterStrategy();
    public static final DownsampleStrategy CENTER_OUTSIDE = new CenterOutsideStrategy();
    public static final DownsampleStrategy AT_MOST = new AtMostStrategy();
    public static final DownsampleStrategy AT_LEAST = new AtLeastStrategy();
    public static final DownsampleStrategy FIT_CENTER_NO_UPSCALE = new FitCenterNoUpscaleStrategy();
    public static final DownsampleStrategy NONE = new NoneStrategy();
    public static final DownsampleStrategy DEFAULT = CENTER_OUTSIDE;
    public static final Option<DownsampleStrategy> DOWNSAMPLE_OPTION = Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DEFAULT);

    public DownsampleStrategy() {
    }

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    public abstract SampleMode getSampleMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    private static class NoneStrategy extends DownsampleStrategy {
        public NoneStrategy() {
        }

        @Override
        public SampleMode getSampleMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleMode.QUALITY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return 1.0F;
        }
    }

    private static class FitCenterNoUpscaleStrategy extends DownsampleStrategy {
        public FitCenterNoUpscaleStrategy() {
        }

        @Override
        public SampleMode getSampleMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleMode.QUALITY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Example: source 1000×500 with request 200×200 gives FIT_CENTER min(0.2, 0.4) = 0.2.
            // A request of 2000×2000 gives 2.0, which is clamped to 1.0 so the image is never
            // enlarged.
            return Math.min(1.0F, FIT_CENTER.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }
    }

    private static class AtMostStrategy extends DownsampleStrategy {
        public AtMostStrategy() {
        }

        @Override
        public SampleMode getSampleMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleMode.MEMORY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // This is the smallest whole divisor that brings both sides within the request.
            // Example: source 1000×600 with request 300×300 gives max(2.0, 3.33), rounded up to 4.
            int minIntegerFactor = (int)Math.ceil(Math.max((float)sourceHeight / (float)requestedHeight, (float)sourceWidth / (float)requestedWidth));
            int closestPowerOfTwoFactor = Math.max(1, Integer.highestOneBit(minIntegerFactor));
            // Rounds the divisor up to a power of two. For 4, highestOneBit is 4 and is not
            // shifted, giving scale 0.25. For 3 it is 2, shifted to 4, giving 0.25. For 5 it
            // becomes 8, giving 0.125. Neither side ends up larger than requested.
            return 1.0F / (float)(closestPowerOfTwoFactor << (closestPowerOfTwoFactor >= minIntegerFactor ? 0 : 1));
        }
    }

    private static class AtLeastStrategy extends DownsampleStrategy {
        public AtLeastStrategy() {
        }

        @Override
        public SampleMode getSampleMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleMode.QUALITY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Integer division floors each ratio, and the smaller one is kept so neither side
            // drops below the request. Example: 1000×600 to 300×300 gives min(2, 3) = 2, so scale
            // 0.5 and a 500×300 image.
            int maxIntegerFactor = Math.min(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
            // A source smaller than the request gives 0 and scale 1.0, so this strategy never
            // upscales. Otherwise the factor rounds down to a power of two: 3 becomes 2 and gives
            // 0.5.
            return maxIntegerFactor == 0 ? 1.0F : 1.0F / (float)Integer.highestOneBit(maxIntegerFactor);
        }
    }

    private static class CenterOutsideStrategy extends DownsampleStrategy {
        public CenterOutsideStrategy() {
        }

        @Override
        public SampleMode getSampleMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleMode.QUALITY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Takes the larger ratio, so the scaled image covers the request on both sides and may
            // overflow one of them. Example: 1000×500 to 200×200 gives max(0.2, 0.4) = 0.4, which
            // is 400×200.
            return Math.max((float)requestedWidth / (float)sourceWidth, (float)requestedHeight / (float)sourceHeight);
        }
    }

    private static class FitCenterStrategy extends DownsampleStrategy {
        public FitCenterStrategy() {
        }

        @Override
        public SampleMode getSampleMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleMode.QUALITY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Takes the smaller ratio, so the whole image fits inside the request. Example:
            // 1000×500 to 200×200 gives 0.2, which is 200×100. The result can exceed 1.0 for small
            // sources.
            return Math.min((float)requestedWidth / (float)sourceWidth, (float)requestedHeight / (float)sourceHeight);
        }
    }

    /**
     * Only AT_MOST returns MEMORY; every other strategy returns QUALITY.
     */
    public static enum SampleMode {
        MEMORY,
        QUALITY;

        private SampleMode() {
        }
    }
}
