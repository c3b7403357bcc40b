package com.selralin.baselibrary.utils.print;

/**
 * The command language a connected label printer speaks. TSC is the TSPL label language that
 * {@link com.printer.command.LabelCommand} builds.
 */
public enum PrinterCommand {
    TSC
}
