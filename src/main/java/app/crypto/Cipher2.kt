package app.crypto

/** The field cipher under the name some flows use. */
typealias Cipher2 = app.cipher.Cipher2
