package app.config

/**
 * Handed to SecurePreferenceStore (as its randomizer), which only checks it is there.
 */
class ConfigStore
