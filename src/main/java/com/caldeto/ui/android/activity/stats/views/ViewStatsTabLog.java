/*
 * Stats tab that shows the score log as HTML in a WebView. setModel stores the StatsModel and
 * renders the log with no active set; setSetIndex renders it again for a chosen set, so setModel
 * must run first for model to be non-null. Each refresh first loads a placeholder string, then, if
 * the renderer produced HTML, wraps it in a page whose style block loads Roboto from the app
 * assets.
 */
package com.caldeto.ui.android.activity.stats.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.caldeto.scorelog.ScoreLogRenderer;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.stats.StatsModel;

public class ViewStatsTabLog extends FrameLayout implements StatisticUI {
	private StatsModel model;
	private WebView viewScoreLog;

	public ViewStatsTabLog(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		doInflate();
	}

	public ViewStatsTabLog(Context context, AttributeSet attrs) {
		super(context, attrs);
		doInflate();
	}

	public ViewStatsTabLog(Context context) {
		super(context);
		doInflate();
	}

	/**
	 * Called from every constructor, so viewScoreLog is set before any refresh.
	 */
	private void doInflate() {
		inflate(getContext(), R.layout.view_stats_log, this);
		
		viewScoreLog = (WebView) findViewById(R.id.viewScoreLog);
	}

	public void setModel(StatsModel model) {
		this.model = model;
		refreshScoreLog(null);
	}

	public void setSetIndex(Integer index) {
		refreshScoreLog(index);
	}

	/**
	 * Renders first, then shows the placeholder, then replaces it with the result when there is
	 * one.
	 */
	private void refreshScoreLog(Integer activeSetIdx) {
		String htmlLog = ScoreLogRenderer.render(model.scoreLog, activeSetIdx);
		
		String renderingText = getContext().getString(R.string.statsTabScoreLog_Rendering_score_log__);
		// The placeholder is the plain localized string, loaded as HTML with no wrapping or font
		// style.
		viewScoreLog.loadDataWithBaseURL(null, renderingText, "text/html", "UTF-8", null);
		
		// A null result leaves the placeholder showing.
		if (htmlLog != null) {
			htmlLog = styleScoreLog(htmlLog);
			viewScoreLog.loadDataWithBaseURL(null, htmlLog, "text/html", "UTF-8", null);
		}
	}

	/**
	 * Builds a full html document so the font style block can sit in the head, ahead of the
	 * rendered fragment in the body.
	 */
	private String styleScoreLog(String htmlLog) {
		StringBuilder sb = new StringBuilder();

		sb.append("<html><head>");
		sb.append(getFontStyle());
		sb.append("</head><body>");
		sb.append(htmlLog);
		sb.append("</body></html>");

		return sb.toString();
	}

	/**
	 * Style block that maps the Roboto font family to the font files in the app's assets
	 * (assets/fonts/Roboto-..).
	 * 
	 * @return the CSS style element
	 */
	public static String getFontStyle() {
		// Light files back the normal weight and Bold files back bold; oblique reuses the italic
		// files. The body rule applies the family at medium size with justified text.
		String ret = "<style type=\"text/css\">" + 
				"	@font-face {" + 
				"		font-family: Roboto;" + 
				"		src: url(\"file:///android_asset/fonts/Roboto-Light.ttf\");" + 
				
				"	}" + 
				"	@font-face {" + 
				"		font-family: Roboto;" + 
				"		src: url(\"file:///android_asset/fonts/Roboto-Bold.ttf\");" + 
				"		font-weight: bold;" + 
				"	}" + 
				"	@font-face {" + 
				"		font-family: Roboto;" + 
				"		src: url(\"file:///android_asset/fonts/Roboto-LightItalic.ttf\");" + 
				"		font-style: italic;" + 
				"	}" + 
				"	@font-face {" + 
				"		font-family: Roboto;" + 
				"		src: url(\"file:///android_asset/fonts/Roboto-BoldItalic.ttf\");" + 
				"		font-weight: bold;" + 
				"		font-style: italic;" + 
				"	}" + 
				"	@font-face {" + 
				"		font-family: Roboto;" + 
				"		src: url(\"file:///android_asset/fonts/Roboto-LightItalic.ttf\");" + 
				"		font-style: oblique;" + 
				"	}" + 
				"	@font-face {" + 
				"		font-family: Roboto;" + 
				"		src: url(\"file:///android_asset/fonts/Roboto-BoldItalic.ttf\");" + 
				"		font-weight: bold;" + 
				"		font-style: oblique;" + 
				"	}" + 
				"	body" + 
				"	{" + 
				"		font-family: Roboto;" + 
				"		font-size: medium;" + 
				"		text-align: justify;" + 
				"	}" + 
				"</style>";
		return ret;
	}

}
