/*
 * Fans each IAnalysisListener callback out to every listener held in one list, so a caller can
 * hand a single listener object to code that reports analysis progress. Every callback method runs
 * the same loop: it does nothing when the list is null, goes through the entries in list order,
 * skips null entries, and passes the arguments on unchanged. No method catches exceptions. If one
 * listener throws, the loop stops, later listeners are not called for that event, and the
 * exception reaches whoever made the call.
 */
package com.calrario.tm.api.specifications;

import com.calrario.common.exception.ErrorTO;
import com.calrario.tm.api.specifications.decorator.XliffDecoratorErrorsContainer;
import com.calrario.tm.api.xml.xliff.metrics.IMetrics;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

/**
 * Tis is a class for wrapping passed list of IAnalysisListener to gate all the
 * calls of the onXxxx() methods directly to them
 */
public class AnalysisListenersWrapper implements IAnalysisListener {
    /**
     * Set only by the constructors. It is null only when the list constructor was given null, and
     * every callback checks for that before looping.
     */
    private List<IAnalysisListener> analysisListeners;

    /**
     * Keeps the caller's list reference rather than a copy, so entries the caller adds or removes
     * later change which listeners receive later callbacks. A null list makes every callback a
     * no-op.
     */
    public AnalysisListenersWrapper(List<IAnalysisListener> listeners) {
        this.analysisListeners = listeners;
    }

    /**
     * Wraps one listener in a new one-element list. A null listener is still added and is then
     * skipped at each call, so the wrapper does nothing.
     */
    public AnalysisListenersWrapper(IAnalysisListener listener) {
        analysisListeners = new ArrayList<IAnalysisListener>();
        analysisListeners.add(listener);
    }

    @Override
    public void onXliffFileFailure(URL xmlFileURL,
    		String targetLanguageName, ErrorTO errorTO) {
    	// This guard pattern repeats in every callback below. With two entries [A, null], A is
    	// called and the null entry is skipped.
    	if (analysisListeners != null) {
    		for(IAnalysisListener anAnalysisListener:analysisListeners) {
    			if(anAnalysisListener != null) {
    				anAnalysisListener.onXliffFileFailure(xmlFileURL, targetLanguageName, errorTO);
    			}
    		}
    	}
    }

	@Override
	public void onFileStart(URL xmlFileURL) {
    	if (analysisListeners != null) {
    		for(IAnalysisListener anAnalysisListener:analysisListeners) {
    			if(anAnalysisListener != null) {
    				anAnalysisListener.onFileStart(xmlFileURL);
    			}
    		}
    	}
	}

	@Override
    public void onXliffFileSuccess(String xtmDocumentId, URL xmlFileURL,
    		String targetLanguageName, IMetrics metrics,
            XliffDecoratorErrorsContainer xliffDecoratorErrors) {
    	if (analysisListeners != null) {
    		for(IAnalysisListener anAnalysisListener:analysisListeners) {
    			if(anAnalysisListener != null) {
    				anAnalysisListener.onXliffFileSuccess(xtmDocumentId, xmlFileURL,
    						targetLanguageName, metrics, xliffDecoratorErrors);
    			}
    		}
    	}
    }

    @Override
    public void onSourceFileFinish(URL xmlFileURL) {
    	if (analysisListeners != null) {
    		for(IAnalysisListener anAnalysisListener:analysisListeners) {
    			if(anAnalysisListener != null) {
    				anAnalysisListener.onSourceFileFinish(xmlFileURL);
    			}
    		}
    	}
    }

    @Override
    public void onFinish() {
    	if (analysisListeners != null) {
    		for(IAnalysisListener anAnalysisListener:analysisListeners) {
    			if(anAnalysisListener != null) {
    				anAnalysisListener.onFinish();
    			}
    		}
    	}
    }

    @Override
    public void onTMFileReady(URL xmlFile, File tmFile) {
    	if (analysisListeners != null) {
    		for(IAnalysisListener anAnalysisListener:analysisListeners) {
    			if(anAnalysisListener != null) {
    				anAnalysisListener.onTMFileReady(xmlFile, tmFile);
    			}
    		}
    	}
    }

    @Override
    public void onTMDocumentReady(URL xmlFile, Document tmDocument) {
    	if (analysisListeners != null) {
    		for(IAnalysisListener anAnalysisListener:analysisListeners) {
    			if(anAnalysisListener != null) {
    				anAnalysisListener.onTMDocumentReady(xmlFile, tmDocument);
    			}
    		}
    	}
    }

    @Override
    public void onXliffDocumentReady(String xtmDocumentId, URL xmlFileURL,
    		String targetLanguageName, IMetrics metrics,
            Document xliffDocument) {
    	if (analysisListeners != null) {
    		for(IAnalysisListener anAnalysisListener:analysisListeners) {
    			if(anAnalysisListener != null) {
    				anAnalysisListener.onXliffDocumentReady(xtmDocumentId, xmlFileURL,
    						targetLanguageName, metrics, xliffDocument);
    			}
    		}
    	}
    }

    @Override
    public void onXliffDocumentDecorated(String xtmDocumentId, URL xmlFileURL,
    		String targetLanguageName, IMetrics metrics, Document xliffDocument) {
    	if (analysisListeners != null) {
    		for(IAnalysisListener anAnalysisListener:analysisListeners) {
    			if(anAnalysisListener != null) {
    				anAnalysisListener.onXliffDocumentDecorated(xtmDocumentId,
    						xmlFileURL, targetLanguageName, metrics, xliffDocument);
    			}
    		}
    	}
    }

	/**
	 * Returns the live list, not a copy. Changing it changes who is notified from then on.
	 */
	public List<IAnalysisListener> getAnalysisListeners() {
		return analysisListeners;
	}
}
