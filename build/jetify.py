#!/usr/bin/env python3
"""Point class files built against the old Android support library at AndroidX (what Gradle's
jetifier does for a served AAR that predates AndroidX; SmartRefreshLayout 2.1.0 is one).

usage: jetify.py DIR...   rewrites every .class under DIR in place (UTF8 constants only).
"""
import os, struct, sys

MAP = [  # old prefix -> new prefix (class names and descriptors both live in UTF8 constants)
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]
SIZES = {7: 2, 8: 2, 3: 4, 4: 4, 9: 4, 10: 4, 11: 4, 12: 4, 5: 8, 6: 8, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, k, changed = [data[:10]], 10, 1, False
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            b = data[i + 3:i + 3 + n]
            for old, new in MAP:
                b = b.replace(old.encode(), new.encode())
            changed |= b != data[i + 3:i + 3 + n]
            out.append(bytes([1]) + struct.pack('>H', len(b)) + b)
            i += 3 + n
        else:
            size = SIZES[tag]
            out.append(data[i:i + 1 + size])
            i += 1 + size
            if tag in (5, 6):
                k += 1
        k += 1
    out.append(data[i:])
    return b''.join(out) if changed else None


for root in sys.argv[1:]:
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith('.class'):
                p = os.path.join(d, f)
                new = rewrite(open(p, 'rb').read())
                if new:
                    open(p, 'wb').write(new)
