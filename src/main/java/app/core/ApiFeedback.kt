package app.core

/** The server's feedback calls; each feature adds the calls its code makes. */
interface ApiFeedback
