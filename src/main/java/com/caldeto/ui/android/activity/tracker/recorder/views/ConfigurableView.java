/*
 * Binds a view's widget fields to annotations and refreshes them from a recorder model by
 * reflection. initAnnotatedFields scans the concrete subclass's own fields once, wrapping each
 * VisibleIf field in a holder that resolves a predicate method and each TextIs field in a holder
 * that resolves label strings and a tracking-depth flag. configureView then walks both holder
 * sets, setting texts first and visibilities second. Holders read the widget reference at scan
 * time, so the subclass must assign its widget fields before initAnnotatedFields runs.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.common.collect.Sets;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.visibility.TextIs;
import com.caldeto.ui.android.activity.tracker.recorder.views.visibility.VisibleIf;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A view (abstract class) that has annotated fields to describe the configuration of the view.
 */
public abstract class ConfigurableView<E extends AbstractTennisEvent> extends FrameLayout {
    
	private static final Logger LOGGER = Logger.getLogger(ConfigurableView.class.getName());
    
    private final Set<VisibleAnnotationHolder> annotatedVisibleIf = Sets.newHashSet();
    
    private final Set<TextIsAnnotationHolder> annotatedTextIs = Sets.newHashSet();
    
    
    public ConfigurableView(Context context) {
        super(context);
    }
    
    
    /**
     * getDeclaredFields covers only fields declared by the runtime subclass itself, not inherited
     * ones. A field whose holder fails to build, for example because the named predicate or flag
     * does not exist, is logged and left out, so it is never refreshed.
     */
    public final void initAnnotatedFields() {
        for(Field field : getClass().getDeclaredFields()) {
            try {
                
                final VisibleIf visibleIf = field.getAnnotation(VisibleIf.class);
                if(visibleIf != null) {
                    annotatedVisibleIf.add(new VisibleAnnotationHolder(field, visibleIf));
                } 
                
                final TextIs textIs = field.getAnnotation(TextIs.class);
                if(textIs != null) {
                    annotatedTextIs.add(new TextIsAnnotationHolder(field, textIs));
                }
                
            } catch(Exception e) {
                logError(e);
            }
        }
    }
    
    /**
     * Implements the content of the method configureView using the annotations. Re-implement this method if you need
     * to implement additional functionality.
     */
    public void configureView(RecorderViewModel<E> model) {
        // Each holder is refreshed in its own try block, so one failing reflective call is logged
        // and the remaining holders still run.
        for(TextIsAnnotationHolder textIsHolder : annotatedTextIs) {
            try {
                textIsHolder.refreshText(model);
            } catch(Exception e) {
                logError(e);
            }
        }
        
        for(VisibleAnnotationHolder visibleIfHolder : annotatedVisibleIf) {
            try {
                visibleIfHolder.refreshVisibility(model);
            } catch(Exception e) {
                logError(e);
            }
        }
    }
    
    
    /**
     * Some exceptions, such as a bare NullPointerException, carry no message, so the class name is
     * logged in its place.
     */
    private static void logError(Exception e) {
        final String message = (e.getMessage() != null) ? e.getMessage() : e.getClass().toString();
        LOGGER.log(Level.SEVERE, message, e);
    }
    
    public class VisibleAnnotationHolder {
        private final View view;
        private final Method method;
        private final VisibleIf.Team forTeam;
        
        public VisibleAnnotationHolder(Field field, VisibleIf visibleIf) throws IllegalAccessException, NoSuchMethodException {
            final String predicate = visibleIf.predicate();
            final Class<?> clazz = visibleIf.clazz();
            forTeam = visibleIf.forTeam();
            // The predicate is later invoked with a null receiver, so it must be a static method
            // of clazz taking (RecorderViewModel, Team) and returning an Integer visibility such
            // as View.GONE.
            method = clazz.getDeclaredMethod(predicate, RecorderViewModel.class, VisibleIf.Team.class);

            field.setAccessible(true);
            view = (View)field.get(ConfigurableView.this);
        }
      
        public void refreshVisibility(RecorderViewModel<E> model) throws IllegalAccessException, InvocationTargetException {
            final int visibility = (Integer)method.invoke(null, model, forTeam);
            view.setVisibility(visibility);
        }
    }
    
    public class TextIsAnnotationHolder {
        private final TextView viewText;
        private final String txtDefault;
        private final String txtOtherwise;
        private final String forTrackingDepthFlag;
        private final VisibleIf.Team winnerTeam;
        private final Field fieldIsTracked;
        
        public TextIsAnnotationHolder(Field field, TextIs textIs) 
                throws IllegalAccessException, NoSuchFieldException {
            
            field.setAccessible(true);
            viewText = (TextView)field.get(ConfigurableView.this);
            txtDefault = getResources().getString(textIs.value());
            txtOtherwise = getResources().getString(textIs.otherwise());
            winnerTeam = textIs.whenWinnerTeam();
            
            forTrackingDepthFlag = textIs.forTrackingDepthFlag();

            // getField finds only public fields, and this lookup runs even for the "trackPoint"
            // flag, so that flag must also name a public field of TennisTrackingDepth or the
            // holder is never built.
            fieldIsTracked = TennisTrackingDepth.class.getField(forTrackingDepthFlag);
        }
     
        public void refreshText(RecorderViewModel<E> model) throws IllegalAccessException {
            String text;
                    
            // A null model blanks the label rather than choosing either text.
            if(model == null) {
                text = "";
            } else if("trackPoint".equals(forTrackingDepthFlag)) {
                // The XOR keeps the default text when the point result matches the annotated team:
                // with whenWinnerTeam T1, t1PointResult true gives txtDefault and false gives
                // txtOtherwise; with any other team the mapping is reversed.
                if(model.t1PointResult ^ (winnerTeam != VisibleIf.Team.T1)) {
                    text = txtDefault;
                } else {
                    text = txtOtherwise;
                }
            } else {
                // Other flags read the named boolean field from the page's tracking depth, showing
                // the default text when that depth is tracked.
                if(fieldIsTracked.getBoolean(model.pageModel.trackingDepth)) {
                    text = txtDefault;
                } else {
                    text = txtOtherwise;
                }
            }
            
            viewText.setText(text);
        }
    }
}
