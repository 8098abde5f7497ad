package com.sun.mep.bench;

import java.io.PrintStream;

/**
 * Base of every benchmark: main runs one, named by its class, once to warm up and once measured.
 */
public abstract class benchmark {
    public PrintStream log, ref;

    public abstract void setup(String a, String b);

    public abstract void bench(boolean warmup);

    public abstract void cleanupAndVerify();

    public abstract String getName();

    /**
     * java com.sun.mep.bench.benchmark CLASS [ARG [ARG]]: ARGs are handed to setup.
     * The process exits at the end, since a benchmark may leave threads running.
     */
    public static void main(String[] args) {
        try {
            benchmark b = (benchmark) Class.forName(args[0]).getDeclaredConstructor().newInstance();
            b.log = System.err;
            b.ref = System.out;
            b.setup(args.length > 1 ? args[1] : null, args.length > 2 ? args[2] : null);
            b.bench(true);
            long start = System.currentTimeMillis();
            b.bench(false);
            b.log.println(b.getName() + ": " + (System.currentTimeMillis() - start) + " ms");
            b.cleanupAndVerify();
        } catch (Throwable e) {
            e.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }
}
