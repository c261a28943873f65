/*
 * Holds a single object in wrapped, and which constructor ran decides its type: a OneSignal
 * client, a MeasurementConfig, an AnnotationSet, a ReceiverType, a ViewOperation, an ArrayList, an
 * ArrayDeque or a ShimmerConfig. Each method that reads wrapped casts it to one type, so it works
 * only on a holder built around that type and otherwise throws ClassCastException. For the Shimmer
 * case, applyAttributes reads styled attributes into the config and fillShadowArrays derives
 * gradient colors and stops from its current fields. Methods with empty or null answers let every
 * holder satisfy all five interfaces.
 */
package app.outcomes;

import app.fragment.AppLogger;

import app.model.PayloadStore;
import app.model.TargetStore;
import app.model.Synchronizer;
import app.model.MeasurementConfig;
import app.model.ServiceProvider;
import app.model.IntentHelper;

import app.listen.KeyResult;
import app.listen.KeyResolver;

import android.content.Context;
import android.content.res.TypedArray;

import com.onesignal.m_2;
import com.onesignal.OneSignalApiResponseHandler;

import app.descriptor.DescriptorId;
import app.descriptor.DescriptorName;

import java.util.ArrayDeque;
import java.util.ArrayList;

import org.json.JSONObject;

import app.fragment.ViewOperation;

import app.tracking.PerformedEvent;

import app.handler.DelegatingHandler;
import app.handler.RequestHandler;
import app.handler.HandlerFactory;
import app.handler.HandlerRequest;
import app.handler.HandlerSource;

import app.runtime.EventHandler;
import com.google.android.gms.common.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import app.annotations.AnnotationHolder;
import app.annotations.AnnotationSet;

import app.receivers.TypedReceiver;

import app.types.ReceiverType;

import app.dispatch.Dispatcher;

import app.batch.BatchResult;

import app.shimmer.ShimmerConfig;

public abstract class AbstractOperationHolder implements AnnotationHolder, ServiceProvider, KeyResolver, TypedReceiver, HandlerFactory {
    public final Object wrapped;

    public AbstractOperationHolder(Object wrapped) {
        this.wrapped = wrapped;
    }

    public AbstractOperationHolder(m_2 client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.wrapped = client;
    }

    public AbstractOperationHolder(MeasurementConfig config) {
        Preconditions.checkNotNull(config);
        this.wrapped = config;
    }

    public AbstractOperationHolder(AnnotationSet annotations) {
        if (annotations == null) {
            // reportAnnotationsNull(0) always throws IllegalArgumentException, so a null argument
            // is never stored.
            reportAnnotationsNull(0);
            throw null;
        }
        this.wrapped = annotations;
    }

    public AbstractOperationHolder(ReceiverType receiverType) {
        if (receiverType == null) {
            // reportReceiverNull(0) always throws IllegalArgumentException, so a null receiver
            // type is never stored.
            reportReceiverNull(0);
            throw null;
        }
        this.wrapped = receiverType;
    }

    public AbstractOperationHolder(int kind) {
        // 5 gives an ArrayList for addStringItem and flushPending, 7 gives an ArrayDeque sized 20
        // for offerBounded, and any other value gives a fresh ShimmerConfig.
        switch (kind) {
            case 5:
                this.wrapped = new ArrayList<>();
                return;
            case 7:
                {
                    this.wrapped = new ArrayDeque<>(20);
                    return;
                }
            default:
                this.wrapped = new ShimmerConfig();
                return;
        }
    }

    public AbstractOperationHolder(ViewOperation operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.wrapped = operation;
    }

    // Throws for a null annotations argument (0) or a null getAnnotations result (1).
    public static void reportAnnotationsNull(int i) {
        // Any i other than 1 produces the argument form, for example "Argument for @NotNull
        // parameter 'annotations' of
        // kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl.<init> must not
        // be null".
        String format = String.format(
                i != 1 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                        : "@NotNull method %s.%s must not return null",
                i != 1
                        ? new Object[] {
                                "annotations",
                                "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl",
                                "<init>"
                        }
                        : new Object[] {
                                "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl",
                                "getAnnotations"
                        });

        throw i != 1 ? new IllegalArgumentException(format) : new IllegalStateException(format);
    }

    // Throws for a null receiverType argument (0) or a null getType (1) / getOriginal (2) result.
    public static void reportReceiverNull(int i) {
        // Only 1 and 2 select the return-value form and IllegalStateException; every other value,
        // including 0, selects the argument form and IllegalArgumentException.
        String format = String.format(
                i == 1 || i == 2 ? "@NotNull method %s.%s must not return null"
                        : "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                i == 1 || i == 2
                        ? new Object[] {
                                "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue",
                                i == 1 ? "getType" : "getOriginal"
                        }
                        : new Object[] {
                                "receiverType",
                                "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue",
                                "<init>"
                        });

        throw i == 1 || i == 2 ? new IllegalStateException(format) : new IllegalArgumentException(format);
    }

    public KeyResult resolveKey(DescriptorId id) {
        // No holder resolves keys; callers always get null.
        return null;
    }

    public RequestHandler createHandler(HandlerRequest request) {
        return new DelegatingHandler((HandlerSource) this.wrapped, 2);
    }

    public void addStringItem(Object property) {
       // Values that are not Strings are dropped without error, which keeps the list safe to copy
       // into a String[] in flushPending.
       if (property instanceof String) {
          ((ArrayList)this.wrapped).add((String)property);
       }

    }

    public Synchronizer getHeadNode() {
        Synchronizer synchronizer = ((MeasurementConfig)this.wrapped).synchronizer;
        MeasurementConfig.verifyInitialized(synchronizer);
        return synchronizer;
    }

	/**
	 * Mutates the wrapped config in place and returns that same object. Shape 1 runs highlight,
	 * highlight, base, base from stop 0 to 1. Any other shape puts the highlight band in the
	 * middle, centred on 0.5.
	 */
	public ShimmerConfig fillShadowArrays() {
		ShimmerConfig config = (ShimmerConfig) this.wrapped;

		if (config.shape != 1) {
			config.colors[0] = config.baseColor;

			config.colors[1] = config.highlightColor;
			config.colors[2] = config.highlightColor;
			config.colors[3] = config.baseColor;
		} else {
			config.colors[0] = config.highlightColor;
			config.colors[1] = config.highlightColor;

			config.colors[2] = config.baseColor;
			config.colors[3] = config.baseColor;
		}

		if (config.shape != 1) {
			// With intensity 0 and dropoff 0.5, the stops come out as 0.25, 0.4995, 0.5005 and
			// 0.75. The 0.001 keeps the two inner stops apart even at zero intensity, and the
			// clamps hold every stop inside 0..1.
			config.positions[0] = Math.max((1 - config.intensity - config.dropoff) / 2, 0);
			config.positions[1] = Math.max((1 - config.intensity - 0.001f) / 2, 0);
			config.positions[2] = Math.min((config.intensity + 1 + 0.001f) / 2, 1);
			config.positions[3] = Math.min((config.intensity + 1 + config.dropoff) / 2, 1);
		} else {
			// With intensity 0.2 and dropoff 0.5, the stops come out as 0, 0.2, 0.7 and 1.
			config.positions[0] = 0;
			config.positions[1] = Math.min(config.intensity, 1);
			config.positions[2] = Math.min(config.intensity + config.dropoff, 1);
			config.positions[3] = 1;
		}

		return config;
	}

	/**
	 * Each attribute is read only when the array has it, with the current field as the default. A
	 * validation failure throws after the earlier fields were already written, so the config can
	 * be left partly updated.
	 */
	public AbstractOperationHolder applyAttributes(TypedArray typedArray) {
		float f;
		if (typedArray.hasValue(3)) {
			((ShimmerConfig) this.wrapped).clipToChildren = typedArray.getBoolean(3, ((ShimmerConfig) this.wrapped).clipToChildren);
		}

		if (typedArray.hasValue(0)) {
			((ShimmerConfig) this.wrapped).autoStart = typedArray.getBoolean(0, ((ShimmerConfig) this.wrapped).autoStart);
		}

		// The fraction is clamped to 0..1, scaled to 0..255 and truncated into the alpha byte,
		// while the RGB bits stay. For example 0.3 gives 76.5, truncated to 76 (0x4C), so
		// 0xFF336699 becomes 0x4C336699.
		if (typedArray.hasValue(1)) {
			f = typedArray.getFloat(1, 0.3f);
			((ShimmerConfig) this.wrapped).baseColor = (int) (Math.min(1, Math.max(0, f)) * 0xFF) << 24
					| ((ShimmerConfig) this.wrapped).baseColor & 0xFFFFFF;
		}

		if (typedArray.hasValue(11)) {
			f = typedArray.getFloat(11, 1);
			((ShimmerConfig) this.wrapped).highlightColor = (int) (Math.min(1, Math.max(0, f)) * 0xFF) << 24
					| ((ShimmerConfig) this.wrapped).highlightColor & 0xFFFFFF;
		}

		long value;

		if (typedArray.hasValue(7)) {
			// A negative value throws before the field is assigned, so the old duration stays.
			value = typedArray.getInt(7, (int) ((ShimmerConfig) this.wrapped).animationDuration);
			if (value < 0)
				throw new IllegalArgumentException("Given a negative duration: " + value);

			((ShimmerConfig) this.wrapped).animationDuration = value;
		}

		if (typedArray.hasValue(14)) {
			((ShimmerConfig) this.wrapped).repeatCount = typedArray.getInt(14, ((ShimmerConfig) this.wrapped).repeatCount);
		}

		if (typedArray.hasValue(15)) {
			value = typedArray.getInt(15, (int) ((ShimmerConfig) this.wrapped).repeatDelay);
			if (value < 0)
				throw new IllegalArgumentException("Given a negative repeat delay: " + value);

			((ShimmerConfig) this.wrapped).repeatDelay = value;
		}

		if (typedArray.hasValue(16)) {
			((ShimmerConfig) this.wrapped).repeatMode = typedArray.getInt(16, ((ShimmerConfig) this.wrapped).repeatMode);
		}

		if (typedArray.hasValue(5)) {
			int integer = typedArray.getInt(5, ((ShimmerConfig) this.wrapped).direction);
			// Only 1, 2 and 3 are kept; any other stored value sets direction 0.
			switch (integer) {
				case 1:
					((ShimmerConfig) this.wrapped).direction = 1;
					break;
				case 2:
					((ShimmerConfig) this.wrapped).direction = 2;
					break;
				case 3:
					((ShimmerConfig) this.wrapped).direction = 3;
					break;
				default:
					((ShimmerConfig) this.wrapped).direction = 0;
					break;
			}
		}

		if (typedArray.hasValue(17)) {
			// Only 1 is kept; any other value sets shape 0.
			switch (typedArray.getInt(17, ((ShimmerConfig) this.wrapped).shape)) {
				case 1:
					((ShimmerConfig) this.wrapped).shape = 1;
					break;
				default:
					((ShimmerConfig) this.wrapped).shape = 0;
					break;
			}
		}

		if (typedArray.hasValue(6)) {
			f = typedArray.getFloat(6, ((ShimmerConfig) this.wrapped).dropoff);
			// The f >= 0 test is also false for NaN, so a NaN dropoff throws as well; intensity
			// and the two ratios below follow the same rule.
			if (f >= 0.0f)
				((ShimmerConfig) this.wrapped).dropoff = f;
			else
				throw new IllegalArgumentException("Given invalid dropoff value: " + f);
		}

		int value2;

		if (typedArray.hasValue(9)) {
			// The value is already converted to whole pixels; only a negative result is rejected.
			value2 = typedArray.getDimensionPixelSize(9, ((ShimmerConfig) this.wrapped).fixedWidth);

			if (value2 >= 0)
				((ShimmerConfig) this.wrapped).fixedWidth = value2;
			else
				throw new IllegalArgumentException("Given invalid width: " + value2);
		}

		if (typedArray.hasValue(8)) {
			value2 = typedArray.getDimensionPixelSize(8, ((ShimmerConfig) this.wrapped).fixedHeight);

			if (value2 >= 0)
				((ShimmerConfig) this.wrapped).fixedHeight = value2;
			else
				throw new IllegalArgumentException("Given invalid height: " + value2);
		}

		if (typedArray.hasValue(13)) {
			f = typedArray.getFloat(13, ((ShimmerConfig) this.wrapped).intensity);
			if (f >= 0.0f)
				((ShimmerConfig) this.wrapped).intensity = f;
			else
				throw new IllegalArgumentException("Given invalid intensity value: " + f);
		}

		if (typedArray.hasValue(19)) {
			f = typedArray.getFloat(19, ((ShimmerConfig) this.wrapped).widthRatio);
			if (f >= 0.0f)
				((ShimmerConfig) this.wrapped).widthRatio = f;
			else
				throw new IllegalArgumentException("Given invalid width ratio: " + f);
		}

		if (typedArray.hasValue(10)) {
			f = typedArray.getFloat(10, ((ShimmerConfig) this.wrapped).heightRatio);
			if (f >= 0.0f)
				((ShimmerConfig) this.wrapped).heightRatio = f;
			else
				throw new IllegalArgumentException("Given invalid height ratio: " + f);
		}

		if (typedArray.hasValue(18)) {
			((ShimmerConfig) this.wrapped).tilt = typedArray.getFloat(18, ((ShimmerConfig) this.wrapped).tilt);
		}

		// The base duplicate throws UnsupportedOperationException, so only a subclass that
		// overrides it returns normally, and by then the config is already updated.
		return duplicate();
	}

	// duplicate and submitIds belong to the merged class's other roles; a subclass without them cannot
	// answer them.
	public AbstractOperationHolder duplicate() { throw new UnsupportedOperationException(); }

	/**
	 * MeasureOutcomeOperation implements this by posting the payload through the OneSignal REST
	 * client.
	 */
	public abstract void sendOutcome(JSONObject object, OneSignalApiResponseHandler callback);

	public void submitIds(String[] ids) { throw new UnsupportedOperationException(); }

	public Dispatcher getDispatcher() {
		// Unlike the other getters, the dispatcher is returned without a verify call and may be
		// null.
		return ((MeasurementConfig) this.wrapped).dispatcher;
	}

	public TargetStore getTarget() {
		TargetStore target = ((MeasurementConfig) this.wrapped).target;
		MeasurementConfig.verifyPresent(target);
		return target;
	}

	public IntentHelper getCallbackTarget() {
		IntentHelper helper = ((MeasurementConfig) this.wrapped).callbackTarget;
		MeasurementConfig.verifyPresent(helper);
		return helper;
	}

	public void dispatchEvent() {
		Synchronizer synchronizer = ((MeasurementConfig) this.wrapped).synchronizer;
		MeasurementConfig.verifyInitialized(synchronizer);
		// synchronize runs only after verifyInitialized has accepted the synchronizer.
		synchronizer.synchronize();
	}

	public Context getContext() {
		return ((MeasurementConfig) this.wrapped).context;
	}

    public ReceiverType getCallbackInterface() {
        ReceiverType receiverType = (ReceiverType) this.wrapped;

        // A null wrapped casts without error, so this check turns it into an IllegalStateException
        // from reportReceiverNull(1) instead of a null result.
        if (receiverType == null) reportReceiverNull(1);
        return receiverType;
    }

	public EventHandler getEventHandler() {
		return ((MeasurementConfig) this.wrapped).eventHandler;
	}

	public boolean matchesViewState() {
		ViewOperation operation = (ViewOperation) this.wrapped;

		// A missing view counts as state 0.
		int state = operation.owner.view != null
				? AppLogger.stateOf(operation.owner.view)
				: 0;

		// Matches when the state equals finalState, or when neither is 2. For example, state 0
		// with finalState 1 gives true, state 2 with finalState 1 gives false, and state 2 with
		// finalState 2 gives true.
		return state == operation.finalState || state != 2 && operation.finalState != 2;
	}

    public void offerBounded(PerformedEvent performedEvent) {
        ArrayDeque mEventQueue = (ArrayDeque) this.wrapped;
        // At 20 queued events, new events are dropped without error; older ones are never evicted
        // here.
        if (((ArrayDeque) this.wrapped).size() < 20) mEventQueue.offer(performedEvent);;
    }

	public void onSessionEvent(DescriptorId id, DescriptorName name) {
	}

	public PayloadStore getPayloadStore() {
		PayloadStore store = ((MeasurementConfig) this.wrapped).payloadStore;
		MeasurementConfig.verifyInitialized(store);
		return store;
	}

	public void flushPending() {
		// The copy is handed to submitIds, which throws UnsupportedOperationException in this base
		// class, so a subclass has to override it.
		String[] mUniqueOutcomeEventsSentSet = (String[]) ((ArrayList) this.wrapped).toArray(new String[0]);
		submitIds(mUniqueOutcomeEventsSentSet);
	}

	public AnnotationSet getRequest() {
		AnnotationSet annotations = (AnnotationSet) this.wrapped;

		// A null wrapped becomes an IllegalStateException from reportAnnotationsNull(1).
		if (annotations == null) reportAnnotationsNull(1);
		return annotations;
	}

    public void onBatchResult(BatchResult batchResult) {
    }

}
