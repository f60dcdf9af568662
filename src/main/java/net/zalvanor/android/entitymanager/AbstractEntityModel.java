package net.zalvanor.android.entitymanager;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public abstract class AbstractEntityModel<E> implements Serializable {
    // Whether the dirty and read only states are validated against each other
    private static final boolean CHECK_INCOMPATIBLE_STATES = false;

    private static final long serialVersionUID = 1L;

    /**
     * id value of a model whose entity has not been persisted yet
     */
    public static final long NEW_ENTITY_ID = -1l << 31;
    /**
     * Key of the model in intent extras and bundles.
     */
    public static final String EXTRA_MODEL_KEY = "i_entityModel";

    public Long id;
    /**
     * In read only mode any updates to the model should not be allowed. Extraction of the entity from the model
     * is not forbidden though.
     */
    private boolean readOnly;

    private boolean dirty;

    /**
     * A new model starts editable and dirty; the id constructor starts read only and clean.
     */
    public AbstractEntityModel() {
        id = NEW_ENTITY_ID;
        readOnly = false;
        dirty = true;
    }

    public AbstractEntityModel(Long id) {
        this.id = id;
        readOnly = true;
        dirty = false;
    }

    public abstract E getEntity();

    public boolean isNew() {
        // id is a Long compared with a long, so it is unboxed and a null id throws
        // NullPointerException.
        return NEW_ENTITY_ID == id;
    }

    /**
     * Marks the model dirty or clean.
     * @param dirty model is dirty or not
     */
    public void setDirty(boolean dirty) {
        // CHECK_INCOMPATIBLE_STATES is false, so the validating setters are never reached and no
        // state pair is rejected.
        if (CHECK_INCOMPATIBLE_STATES) {
            setDirtyWithValidation(dirty);
        } else {
            setDirtyWithoutValidation(dirty);
        }
    }

    private void setDirtyWithoutValidation(boolean dirty) {
        this.dirty = dirty;
    }

    private void setDirtyWithValidation(boolean dirty) {
        if (readOnly) throw new IllegalStateException("Attempt to make the model dirty in the read only mode");

        this.dirty = dirty;
    }

    public void setReadOnly(boolean readOnly) {
        if (CHECK_INCOMPATIBLE_STATES) {
            setReadOnlyWithValidation(readOnly);
        } else {
            setReadOnlyWithoutValidation(readOnly);
        }
    }

    private void setReadOnlyWithoutValidation(boolean readOnly) {
        this.readOnly = readOnly;
    }

    private void setReadOnlyWithValidation(boolean readOnly) {
        if (dirty) throw new IllegalStateException("Attempt to make the model read only state when it dirty");

        this.readOnly = readOnly;
    }

    public boolean isDirty() {
        // A read only model never reports dirty, even when the dirty flag is set.
        return !isReadOnly() && dirty;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public static <E> E extractFromBundle(Bundle b, Class<?> entityClazz) {
        if (b.containsKey(EXTRA_MODEL_KEY)) {
            Serializable object = b.getSerializable(EXTRA_MODEL_KEY);

            // Requires an exact class match; an instance of a subclass of entityClazz yields null.
            if(object != null && entityClazz.equals(object.getClass())) {
                // The cast is unchecked; a caller's E that differs from entityClazz fails only
                // where the result is used.
                return (E) object;
            }
        }

        return null;
    }

    public static <E> E extractFromIntent(Intent intent, Class<?> entityClazz) {

        // Returns null when the extra is absent, null, or of another class.
        if (intent.hasExtra(EXTRA_MODEL_KEY)) {
            Serializable object = intent.getSerializableExtra(EXTRA_MODEL_KEY);

            if(object != null && entityClazz.equals(object.getClass())) {
                return (E) object;
            }
        }

        return null;
    }
}
