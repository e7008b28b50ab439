// Stand-in for AndEngine's AnimatedSprite (no rendering): steps through tiles of its tiled region
// with game time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {

	private long[] mFrameDurations;
	private int[] mFrames;
	private boolean mLoop;
	private long mAnimationDuration;
	private double mAnimationMilliseconds;
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTiledTextureRegion.getWidth(), pTiledTextureRegion.getHeight(), pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, null, pVertexBufferObjectManager);
	}

	/** Loops over the given frames, each shown for its duration in milliseconds. */
	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoop = true;
		mAnimationDuration = 0;
		for (long frameDuration : pFrameDurations) {
			mAnimationDuration += frameDuration;
		}
		mAnimationMilliseconds = 0;
		mCurrentTileIndex = pFrames[0];
	}

	/** Steps over tiles 0 to n-1, n being the number of durations. */
	public void animate(final long[] pFrameDurations, final boolean pLoop) {
		final int[] frames = new int[pFrameDurations.length];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = i;
		}
		animate(pFrameDurations, frames);
		mLoop = pLoop;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mFrames == null) {
			return;
		}
		mAnimationMilliseconds += pSecondsElapsed * 1000;
		long time = mLoop ? (long) mAnimationMilliseconds % mAnimationDuration
				: Math.min((long) mAnimationMilliseconds, mAnimationDuration - 1);
		int frame = 0;
		while (time >= mFrameDurations[frame]) {
			time -= mFrameDurations[frame];
			frame++;
		}
		mCurrentTileIndex = mFrames[frame];
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}
}
