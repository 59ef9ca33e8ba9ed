#!/usr/bin/env python3
"""List the app's @BusUtils.Bus subscriber methods (what utilcode's Gradle bus plugin collects at
build time) into CLASSES/bus_registry.txt, one per line:
tag|className|funName|paramType|paramName|sticky|threadMode|priority.
utils.BusRegistry registers them with BusUtils when the app starts.

usage: bus_registry.py CLASSES_DIR PACKAGE_DIR (e.g. target/classes com/solnevik)
"""
import os, struct, sys

BUS = 'Lcom/blankj/utilcode/util/BusUtils$Bus;'
PRIM = {'Z': 'boolean', 'I': 'int', 'J': 'long', 'F': 'float', 'D': 'double', 'B': 'byte', 'S': 'short', 'C': 'char'}


class Reader:
    def __init__(self, b): self.b, self.i = b, 0
    def u(self, n):
        v = self.b[self.i:self.i + n]; self.i += n; return v
    def u1(self): return self.u(1)[0]
    def u2(self): return struct.unpack('>H', self.u(2))[0]
    def u4(self): return struct.unpack('>I', self.u(4))[0]


def parse(data):
    r = Reader(data); r.u(8)
    n = r.u2(); cp = [None] * n; k = 1
    while k < n:
        t = r.u1()
        if t == 1: cp[k] = r.u(r.u2()).decode('utf-8', 'replace')
        elif t in (3, 4): cp[k] = struct.unpack('>i', r.u(4))[0] if t == 3 else r.u(4)
        elif t in (5, 6): r.u(8); k += 1
        elif t in (7, 8, 16, 19, 20): cp[k] = ('ref', r.u2())
        elif t == 15: r.u(3)
        else: r.u(4)
        k += 1
    r.u2(); this = cp[cp[r.u2()][1]]; r.u2()
    r.u(2 * r.u2())
    def skip_attrs():
        for _ in range(r.u2()): r.u2(); r.u(r.u4())
    for _ in range(r.u2()): r.u(6); skip_attrs()
    out = []
    for _ in range(r.u2()):
        r.u2(); name = cp[r.u2()]; desc = cp[r.u2()]
        for _ in range(r.u2()):
            aname = cp[r.u2()]; ln = r.u4(); end = r.i + ln
            if aname == 'RuntimeInvisibleAnnotations':
                for _ in range(r.u2()):
                    typ = cp[r.u2()]; vals = {}
                    for _ in range(r.u2()):
                        key = cp[r.u2()]; vals[key] = element(r, cp)
                    if typ == BUS:
                        out.append((this, name, desc, vals))
            r.i = end
    return out


def element(r, cp):
    t = chr(r.u1())
    if t == 'e': r.u2(); return cp[r.u2()]
    if t == 'c': return cp[r.u2()]
    if t == '@':
        r.u2()
        for _ in range(r.u2()): r.u2(); element(r, cp)
        return None
    if t == '[': return [element(r, cp) for _ in range(r.u2())]
    return cp[r.u2()]


def param(desc):
    args = desc[1:desc.index(')')]
    if not args: return ''
    if args[0] == 'L': return args[1:-1].replace('/', '.')
    return PRIM.get(args, args)


classes, pkg = sys.argv[1], sys.argv[2]
lines = []
for d, _, files in os.walk(os.path.join(classes, pkg)):
    for f in sorted(files):
        if f.endswith('.class'):
            for cls, fun, desc, v in parse(open(os.path.join(d, f), 'rb').read()):
                p = param(desc)
                lines.append('|'.join([v.get('tag', ''), cls.replace('/', '.'), fun, p, 'arg' if p else '',
                                       str(bool(v.get('sticky', 0))).lower(), v.get('threadMode', 'POSTING'),
                                       str(v.get('priority', 0))]))
open(os.path.join(classes, 'bus_registry.txt'), 'w').write('\n'.join(sorted(lines)) + '\n')
print('bus-registry: %d subscribers' % len(lines))
