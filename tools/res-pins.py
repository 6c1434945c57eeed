#!/usr/bin/env python3
"""Pins the app's resource numbers for aapt v1.

The code reads resource ids through constant classes (app.res.*, res.Drawables, ...), not only through R.
Each name that src/main/res holds gets the number that those classes give it, through a public.xml:
  res-pins.py pins <java-src> <res-dir> <public.xml>   writes the pins
  res-pins.py check <public.xml> <R.java>               stops if R gives a pinned name another number
attr and anim are not pinned: aapt v1 needs attr as type 0x01, where the app numbers its anims
(the code takes those two from R instead).
"""
import os, re, sys
import xml.etree.ElementTree as ET

CLASSES = ["app/res/ViewIds.java", "app/res/ViewId.java", "app/res/Layout.java", "app/res/LayoutIds.java",
           "app/res/StringResources.java", "app/res/ResourceIds.java", "app/res/DimenIds.java",
           "app/res/Style.java", "app/res/Menu2.java", "app/res/XmlRes.java", "res/Drawables.java",
           "app/resources/ResourceIds.java", "app/ui/resources/SdpDimens.java"]
TYPES = {0x03: "array", 0x06: "color", 0x07: "dimen", 0x08: "drawable", 0x0a: "id", 0x0d: "layout",
         0x0f: "menu", 0x12: "raw", 0x13: "string", 0x14: "style", 0x16: "xml"}
FIELD = re.compile(r"public\s+static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;")


def numbers(src):
    """(type, field name) -> id, from the constant classes."""
    out = {}
    for rel in CLASSES:
        path = os.path.join(src, rel)
        if not os.path.exists(path):
            continue
        for name, value in FIELD.findall(open(path, encoding="utf-8").read()):
            value = int(value, 0)
            rtype = TYPES.get((value >> 16) & 0xff)
            if rtype is None or value >> 24 != 0x7f:
                continue
            old = out.setdefault((rtype, name), value)
            if old != value:
                sys.exit(f"res-pins: {rtype}/{name} is both {old:#x} and {value:#x} in {rel}")
    return out


def held(res):
    """(type, resource name) for every resource that res/ holds."""
    names = set()
    for folder in sorted(os.listdir(res)):
        rtype = folder.split("-")[0]
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if rtype != "values":
                names.add((rtype, f.split(".")[0]))
                if f.endswith(".xml"):
                    for m in re.findall(r'@\+id/([\w.]+)', open(path, encoding="utf-8").read()):
                        names.add(("id", m))
                continue
            for el in ET.parse(path).getroot():
                tag, name = el.tag, el.get("name")
                if name is None or tag == "public":
                    continue
                if tag == "item":
                    tag = el.get("type")
                elif tag in ("string-array", "integer-array"):
                    tag = "array"
                elif tag == "declare-styleable":
                    continue
                names.add((tag, name))
    return names


def pins(src, res, out):
    nums = numbers(src)
    lines = []
    for rtype, name in sorted(held(res)):
        value = nums.get((rtype, name.replace(".", "_")))
        if value is not None:
            lines.append(f'  <public type="{rtype}" name="{name}" id="{value:#010x}"/>')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "\n".join(lines) + "\n</resources>\n")
    print(f"res-pins: {len(lines)} names pinned")


def check(public, rjava):
    want = {(t, n.replace(".", "_")): int(v, 16) for t, n, v in
            re.findall(r'<public type="(\w+)" name="([\w.]+)" id="(0x[0-9a-f]+)"/>', open(public).read())}
    got, rtype = {}, None
    for line in open(rjava, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            rtype = m.group(1)
        m = re.match(r"\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);", line)
        if m:
            got[(rtype, m.group(1))] = int(m.group(2), 16)
    bad = [f"{t}/{n}: R {got.get((t, n), 0):#x}, code {v:#x}" for (t, n), v in sorted(want.items())
           if got.get((t, n)) != v]
    if bad:
        sys.exit("res-pins: numbers not kept:\n  " + "\n  ".join(bad))
    print(f"res-pins: all {len(want)} pinned numbers kept")


if __name__ == "__main__":
    {"pins": pins, "check": check}[sys.argv[1]](*sys.argv[2:])
