package app.di2;

/**
 * Declaration order fixes ordinal(), so reordering changes any stored or compared ordinals.
 */
public enum Lifetime {
    Singleton,
    Factory,
    Scoped
}
