package app.telemetry;

public enum IntegerEncoding {
    DEFAULT
}
