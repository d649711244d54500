/*
 * Stacks two children vertically and lets a vertical drag scroll this layout from the top child to
 * the bottom child and back. dispatchTouchEvent drives it: moves scroll the layout once the active
 * child, if it implements TopBottomListener, reports being at its edge, and lifting the finger
 * picks position 0 or 1 and animates there with the Scroller, whose steps computeScroll applies. A
 * PositionChangListener hears edge crossings, the settled position and every scroll change.
 */
package com.prisavia.baselib.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class SlideDetailsLayout extends ViewGroup{
	private static final String TAG = SlideDetailsLayout.class.getSimpleName();
	private Scroller mScroller;
	private View topView;
	private View bottomView;
	/**
	 * Full height from the measure spec, used as one page height when settling.
	 */
	int mScreenHeight;
	private float mYDown;
	private float mYLastMove;
	private float mYMove;
	/**
	 * 0 while the top child is shown, 1 while the bottom child is shown.
	 */
	private int position = 0;
	/**
	 * Flags so each onTop/onBottom and backTop/backBottom fires once per crossing.
	 */
	private boolean top,bottom;
	private PositionChangListener positionChangListener;
	private TopBottomListener topListener;
	private TopBottomListener bottomListener;
	private int mTouchSlop;
	public SlideDetailsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		ViewConfiguration vc = ViewConfiguration.get(context);
		mTouchSlop = vc.getScaledTouchSlop();
	}


	public void setPositionChangListener(PositionChangListener positionChangListener){
		this.positionChangListener = positionChangListener;
	}
	@Override
	protected void onFinishInflate() {
		// onLayout dereferences both, so the layout needs at least two children.
		topView = getChildAt(0);
		bottomView = getChildAt(1);
		//以下对topView或者是bottomView进行判断,若实现了 TopBottomListener接口
		// 会回调 2个方法,作用是判断rcyclerview/scrollview是否滑动到最上面或者是最下面

		if (topView instanceof TopBottomListener) {
			topListener = (TopBottomListener) topView;
		}
		if (bottomView instanceof TopBottomListener) {
			bottomListener = (TopBottomListener) bottomView;
		}
		super.onFinishInflate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		mScreenHeight = MeasureSpec.getSize(heightMeasureSpec);
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children never move; the top child sits at 0 and the bottom one right below it, and
		// scrolling the layout reveals each.
		topView.layout(0, 0, getMeasuredWidth(), topView.getMeasuredHeight());
		bottomView.layout(0, topView.getMeasuredHeight(), getMeasuredWidth(),
				topView.getMeasuredHeight() + bottomView.getMeasuredHeight());
	}

	public boolean dispatchTouchEventSupper(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mYDown = event.getRawY();
				mYLastMove = mYDown;
				break;
			case MotionEvent.ACTION_MOVE:
				mYMove = event.getRawY();
				// Positive when the finger moves up; last 500 and now 480 give 20, scrolling
				// content up.
				int deltaY = (int) (mYLastMove - mYMove);
				mYLastMove = mYMove;
				if(position == 0){
					//处于头部要判断是否上拉到达底部
					if(positionChangListener != null){
						// Reduces to getScrollY() > 0, true once the top page has been pulled up.
						if(getScrollY() + bottomView.getTop() > bottomView.getTop()){
							if(!bottom){
								positionChangListener.onBottom();
								bottom = true;
							}
						}else{
							if(bottom){
								positionChangListener.backBottom();
								bottom = false;
							}
						}
					}

					//如果可下滑子view不为空,判断下滑子view是否滑动到底部
					if (topListener == null || topListener.isScrollBottom()) {
						//顶部下拉
						if (getScrollY() + deltaY < topView.getTop()) {
							// topView top is 0, so this stops scrolling above the start.
							scrollTo(0, topView.getTop());
						} else {
							scrollBy(0, deltaY);
							//关闭父布局拦截滑动事件
							if (getScrollY() != 0) {
								// Returning here skips super, so children get no move event while
								// the layout is offset.
								return true;
							}
						}
					}
				}else{
					//处于底部要判断是否下滑到顶部
					if(positionChangListener != null){
						if(getScrollY() < bottomView.getTop()){
							if(!top){
								positionChangListener.onTop();
								top = true;
							}
						}else{
							if(top){
								positionChangListener.backTop();
								top = false;
							}
						}
					}
					//如果底部上滑子view不为空,判断上滑子view是否滑动到顶部
					if (bottomListener == null || bottomListener.isScrollTop()) {
						// Clamps so the view never scrolls past the bottom child's bottom edge.
						if (getScrollY() + getHeight() + deltaY > bottomView.getBottom()) {
							scrollTo(0, bottomView.getBottom()-getHeight());
						} else {
							scrollBy(0, deltaY);
							if (getScrollY() != getHeight()) {
								return true;
							}
						}
					}


				}
				break;
			case MotionEvent.ACTION_UP:
				int newPosition;
				//判断当前页面处于何位,并以原位置滚动距离判断滚动到底部还是顶部
				if(position == 0){
					//头部上移
					if(getScrollY() + topView.getBottom() > topView.getBottom()){
						newPosition = 1;
					}else{
						newPosition = 0;
					}
				}else{
					//底拉动
					if(getScrollY() >= topView.getBottom()){
						newPosition = 1;
					}else{
						newPosition = 0;
					}
				}
				position = newPosition;
				//滚动到尽头或下拉
				int bottomInView = (mScreenHeight+getScrollY())-getChildAt(0).getMeasuredHeight();
				if(newPosition == 1 && mScreenHeight/5 < bottomInView){
					//上移

					mScroller.startScroll(0, getScrollY(),0,mScreenHeight-bottomInView);
				}else if(newPosition == 0 && mScreenHeight/5 < bottomInView){
					//下拉
					mScroller.startScroll(0, getScrollY(),0,-bottomInView);
				}
				invalidate();

				if(positionChangListener != null){
					positionChangListener.position(position);
				}
				//当前高度等于滚动高度时抬手,重新赋值给父布局,打开拦截事件
				if (getScrollY() != 0 && getScrollY() != getHeight()) {
					return true;
				}
				break;
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Jumps without animation, sets the position field and reports the new position.
	 */
	public void scrollToTop(){
		scrollTo(0, topView.getTop());
		position = 0;
		if(positionChangListener != null){
			positionChangListener.position(0);
		}
		this.postInvalidate();
	}
	/**
	 * Mirrors scrollToTop, putting the bottom child's top edge at this view's top.
	 */
	public void scrollToBottom(){
		scrollTo(0, bottomView.getTop());
		position = 1;
		if(positionChangListener != null){
			positionChangListener.position(1);
		}
		this.postInvalidate();
	}
	/**
	 * 移动方法的实现
	 */
	public void computeScroll() {
		// Called while drawing; each frame applies the Scroller's offset and redraws until the
		// animation ends.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			invalidate();
		}
	}

	protected void onScrollChanged (int l, int t, int oldl, int oldt){
		super.onScrollChanged(l, t, oldl, oldt);
		if(positionChangListener != null){
			// Reports every change, including animation frames, with the top child's bottom as the
			// boundary.
			positionChangListener.scrollY(getScrollY(), topView.getBottom());
		}
	}




    /*
      滚动监听器
     */

	public interface PositionChangListener{

		/**当滚动到达底部*/
		void onBottom();

		/**当滚动离开底部*/
		void backBottom();

		/**当滚动到达顶部*/
		void onTop();

		/**当滚动离开顶部*/
		void backTop();

		/**滚动位置 0位顶部,1位底部*/
		void position(int currentPosition);

		/**
		 * Receives the current scroll offset and the scroll offset where the bottom child begins.
		 */
		void scrollY(int currentY,int bottomY);
	}

	/**
	 * Implemented by scrollable children so the layout only takes over drags once their own
	 * content is at its edge.
	 */
	static public interface TopBottomListener {

		/**滑动view是否滚动到顶部*/
		boolean isScrollTop();

		/**滑动view是否滚动到底部*/
		boolean isScrollBottom();

		/**强制滚动到顶部*/
		void scrollToTop();

		/**强制滚动到底部*/
		void scrollToBottom();
	}

}
