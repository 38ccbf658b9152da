package app.core;

/** A colour space's transfer function: maps one channel value between linear and encoded. */
public interface TransferFunction {
    double transfer(double value);
}
